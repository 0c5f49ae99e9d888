/*
 * Holds the loading screen's text view, assigned once by the constructor and final afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBindingBase extends DataBindingBase {

    public LoadingBindingBase(Object _bindingComponent, View _root, TextView loadingText) {
        super(_bindingComponent, _root, 0
        );
        this.loadingText = loadingText;
    }

    public final TextView loadingText;

}
