/*
 * Holds the three rating-dialog views that callers use: the rate button, the inner
 * ConstraintLayout and the RatingBar. Each is final and set once in the constructor, in the order
 * RatingDialogBinding passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatingDialogBindingBase extends DataBindingBase {

    public RatingDialogBindingBase(Object _bindingComponent, View _root, TextView rateButton, ConstraintLayout dialogLayout, RatingBar ratingBar) {
        super(_bindingComponent, _root, 0
        );
        this.rateButton = rateButton;
        this.dialogLayout = dialogLayout;
        this.ratingBar = ratingBar;
    }

    public final TextView rateButton;

    public final ConstraintLayout dialogLayout;

    public final RatingBar ratingBar;

}
