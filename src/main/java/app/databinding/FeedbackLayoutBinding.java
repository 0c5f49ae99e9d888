/*
 * Abstract base for the feedback screen binding. It exposes five views: the back and send buttons,
 * the chip group, the text input and the root layout. All are final fields, set once from views
 * that a subclass has already looked up and cast to these types.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class FeedbackLayoutBinding extends DataBindingBase {
    public final AppCompatImageView btnBack;
    public final Button btnSend;
    public final ChipGroup chipGroup;
    public final EditText feedbackInput;
    public final ConstraintLayout rootView;

    public FeedbackLayoutBinding(Object obj, View view, AppCompatImageView btnBack, Button btnSend, ChipGroup chipGroup, EditText feedbackInput, ConstraintLayout rootView) {
        super(obj, view, 0);
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.chipGroup = chipGroup;
        this.feedbackInput = feedbackInput;
        this.rootView = rootView;
    }
}
