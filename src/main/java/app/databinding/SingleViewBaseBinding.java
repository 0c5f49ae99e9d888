/*
 * Abstract base for a binding that holds only the root view, passed through to DataBindingBase.
 */
package app.databinding;

import android.view.View;

public abstract class SingleViewBaseBinding extends DataBindingBase {
    public SingleViewBaseBinding(final Object o, final View view) {
        super(o, view, 0);
    }
}
