package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
  public final FrameLayout container;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final BaseTwoLayoutBinding view;

  public final ConstraintLayout contentLayout;

  public ContainerBindingBase(final Object _bindingComponent, final View _root,
      final FrameLayout container, final LinearLayout leftPanel,
      final LinearLayout rightPanel, final BaseTwoLayoutBinding view,
      final ConstraintLayout contentLayout) {
    // 1 reserves one observed-field slot, unlike the 0 in the row bases. The included binding in
    // view is the only nested binding held.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.view = view;
    this.contentLayout = contentLayout;
  }
}
