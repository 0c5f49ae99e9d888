/*
 * Gives the sleep-timer dialog's views one typed home: the constructor stores each as given, and
 * getRoot returns the root ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for layout dialog_sleep_time. SleepTimerDialog looks the views up itself and passes
 * them in here.
 */
public final class SleepTimerDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText customEditText;
    /**
     * The four frames are declared in alphabetical order (Four, One, Three, Two), not numeric
     * order, and the constructor takes them the same way.
     */
    public final FrameLayout frameFour;
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;
    public final RadioButton radio;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvTimer;

    /**
     * The four FrameLayouts share a type, and so do the three TextViews, so a call that passes the
     * frames in numeric order still compiles but stores the first frame in frameFour.
     */
    public SleepTimerDialogBinding(ConstraintLayout root, EditText customEditText, FrameLayout frameFour,
            FrameLayout frameOne, FrameLayout frameThree, FrameLayout frameTwo, RadioButton radio,
            TextView tvCancel, TextView tvConfirm, TextView tvTimer) {
        this.root = root;
        this.customEditText = customEditText;
        this.frameFour = frameFour;
        this.frameOne = frameOne;
        this.frameThree = frameThree;
        this.frameTwo = frameTwo;
        this.radio = radio;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTimer = tvTimer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
