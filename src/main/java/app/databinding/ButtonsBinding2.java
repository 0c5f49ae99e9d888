/*
 * Abstract holder for a layout's premium button, watch-ad button and their container, each set
 * once in the constructor. Subclasses such as AdDialogBindingImpl map the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding2 extends DataBindingBase {

    public static final int version;

    public final AppCompatButton btnPremium;

    public final AppCompatButton btnWatchAd;

    public final LinearLayout buttonContainer;

    static {
        version = 0;
    }

    /**
     * The first button argument becomes btnPremium and the second becomes btnWatchAd, so callers
     * must keep that order.
     */
    public ButtonsBinding2(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.btnPremium = appCompatButton;
        this.btnWatchAd = appCompatButton2;
        this.buttonContainer = linearLayout;
    }
}
