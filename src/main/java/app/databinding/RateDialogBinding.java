/*
 * Abstract holder for a rating dialog's views: a cancel image, a text view, an exit button, a
 * timer text, a rating bar, a content layout and an ad placeholder frame. All are set once by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBinding extends DataBindingBase {

    public final ImageView btnCancel;

    public final TextView titleText;

    public final com.google.android.material.button.MaterialButton btnExit;

    public final com.google.android.material.textview.MaterialTextView adTimerLayout;

    public final RatingBar ratingBar;

    public final ConstraintLayout contentLayout;

    public final FrameLayout adsPlaceHolder;

    /**
     * The parameter order differs from the field order: placeholder, cancel, exit, title text,
     * content layout, rating bar, timer text. Subclasses must pass the views in this order.
     */
    public RateDialogBinding(Object obj, View view, FrameLayout frameLayout, ImageView imageView, com.google.android.material.button.MaterialButton materialButton, TextView textView, ConstraintLayout constraintLayout, RatingBar ratingBar, com.google.android.material.textview.MaterialTextView materialTextView) {
        super(obj, view, 0);
        this.adsPlaceHolder = frameLayout;
        this.btnCancel = imageView;
        this.btnExit = materialButton;
        this.titleText = textView;
        this.contentLayout = constraintLayout;
        this.ratingBar = ratingBar;
        this.adTimerLayout = materialTextView;
    }
}
