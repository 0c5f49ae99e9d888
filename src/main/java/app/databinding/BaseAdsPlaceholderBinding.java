/*
 * Holds the FrameLayout placeholder for ad layouts; subclasses find it with mapBindings and pass
 * it up, and the field never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAdsPlaceholderBinding extends DataBindingBase {
    public final FrameLayout adsPlaceHolder;

    public BaseAdsPlaceholderBinding(Object o, View view, FrameLayout adsPlaceholder) {
        super(o, view, 0);
        this.adsPlaceHolder = adsPlaceholder;
    }
}
