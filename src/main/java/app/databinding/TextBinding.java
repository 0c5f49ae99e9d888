/*
 * Abstract binding with no views of its own that carries one public label string.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends DataBindingBase {
    public String label;

    public TextBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
