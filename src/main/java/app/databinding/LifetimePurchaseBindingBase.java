/*
 * Keeps the purchase layout's root ConstraintLayout as a final field, set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LifetimePurchaseBindingBase extends DataBindingBase {

    public LifetimePurchaseBindingBase(Object _bindingComponent, View _root, ConstraintLayout root) {
        super(_bindingComponent, _root, 0
        );
        this.root = root;
    }

    public final ConstraintLayout root;

}
