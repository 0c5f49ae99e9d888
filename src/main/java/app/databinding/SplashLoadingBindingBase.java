/*
 * Holds the splash screen's root layout and loading text view. Both are final and set once by the
 * constructor, which SplashLoadingBinding fills from slots 0 and 5.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashLoadingBindingBase extends DataBindingBase {

    public SplashLoadingBindingBase(Object _bindingComponent, View _root, ConstraintLayout root, TextView loadingText) {
        super(_bindingComponent, _root, 0
        );
        this.root = root;
        this.loadingText = loadingText;
    }

    public final ConstraintLayout root;

    public final TextView loadingText;

}
