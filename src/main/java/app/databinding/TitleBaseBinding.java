/*
 * Abstract holder for a layout's root constraint layout and title text view. Subclasses map both
 * views and pass them in as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitleBaseBinding extends DataBindingBase {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public TitleBaseBinding(final Object o, final View view, final ConstraintLayout rootLayout, final TextView titleView) {
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
