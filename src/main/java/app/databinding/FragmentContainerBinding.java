/*
 * Abstract binding exposing a single FrameLayout, held in a final field set by the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends DataBindingBase {
    public final FrameLayout container;

    public FragmentContainerBinding(Object obj, View view, FrameLayout container) {
        super(obj, view, 0);
        this.container = container;
    }
}
