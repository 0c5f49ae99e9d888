/*
 * Abstract base that keeps two LinearLayout buttons and a header ImageView of a two-option layout
 * in final fields, assigned once from the subclass constructor in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoLayoutBinding extends DataBindingBase {
    public final LinearLayout btnAudioNoAd;
    public final LinearLayout btnVideoNoAd;
    public final ImageView ivHeaderImage;

    public BaseTwoLayoutBinding(Object o, View view, LinearLayout btnAudioNoAd, LinearLayout btnVideoNoAd, ImageView ivHeaderImage) {
        super(o, view, 0);
        this.btnAudioNoAd = btnAudioNoAd;
        this.btnVideoNoAd = btnVideoNoAd;
        this.ivHeaderImage = ivHeaderImage;
    }
}
