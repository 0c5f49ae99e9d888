/*
 * Abstract base for ad-holder layout bindings that keeps the FrameLayout an ad is placed into,
 * passed once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAdsHolderBinding extends DataBindingBase {
    public final FrameLayout adsPlaceHolder;

    public BaseAdsHolderBinding(Object o, View view, FrameLayout adsHolder) {
        super(o, view, 0);
        this.adsPlaceHolder = adsHolder;
    }
}
