/*
 * Abstract data-binding base that keeps the views of a container layout: an ad placeholder, audio
 * and video buttons, and an included choice layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends DataBindingBase {
  public final FrameLayout adsPlaceHolder;

  public final LinearLayout btnAudio;

  public final LinearLayout btnVideo;

  public final BaseTwoLayoutBinding incChoiceContainer;

  public final ConstraintLayout adsLayout;

  /**
   * Parameters are stored under different names: container becomes adsPlaceHolder, leftPanel
   * btnAudio, rightPanel btnVideo, view incChoiceContainer and contentLayout adsLayout, so
   * subclasses must pass them in this order.
   */
  public ContainerBindingBase(final Object _bindingComponent, final View _root,
      final FrameLayout container, final LinearLayout leftPanel,
      final LinearLayout rightPanel, final BaseTwoLayoutBinding view,
      final ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, 1);
    this.adsPlaceHolder = container;
    this.btnAudio = leftPanel;
    this.btnVideo = rightPanel;
    this.incChoiceContainer = view;
    this.adsLayout = contentLayout;
  }
}
