/*
 * Binds the rating dialog layout. mapBindings gathers nine views, and the constructor passes seven
 * of them to RateDialogBinding and keeps the root FrameLayout as root2. Nothing is bound by
 * expression, so the flag methods only track whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class RateDialogBindingImpl extends RateDialogBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final FrameLayout root2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These ids take slots 1 to 8. Slot 0 is the root FrameLayout.
        sparseIntArray.put(R.id.dialogLayout, 1);
        sparseIntArray.put(R.id.btn_cancel, 2);
        sparseIntArray.put(R.id.tv_message_dialog, 3);
        sparseIntArray.put(R.id.ratingBar, 4);
        sparseIntArray.put(R.id.tv_timer, 5);
        sparseIntArray.put(R.id.btn_exit, 6);
        sparseIntArray.put(R.id.btn_rate_us, 7);
        sparseIntArray.put(R.id.ads_place_holder, 8);
    }

    public RateDialogBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private RateDialogBindingImpl(View view, Object[] objArr) {
        // titleText receives slot 7, the btn_rate_us view, and slot 3 (tv_message_dialog) is not
        // passed on. adTimerLayout receives slot 5, tv_timer. contentLayout receives slot 1,
        // dialogLayout.
        super((Object) null, view, (FrameLayout) objArr[8], (ImageView) objArr[2], (MaterialButton) objArr[6], (TextView) objArr[7], (ConstraintLayout) objArr[1], (RatingBar) objArr[4], (MaterialTextView) objArr[5]);
        FrameLayout adsPlaceHolder = (FrameLayout) objArr[8];
        ImageView btnCancel = (ImageView) objArr[2];
        MaterialButton btnExit = (MaterialButton) objArr[6];
        TextView btnRateUs = (TextView) objArr[7];
        ConstraintLayout dialogLayout = (ConstraintLayout) objArr[1];
        RatingBar ratingBarView = (RatingBar) objArr[4];
        TextView messageDialog = (TextView) objArr[3];
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        // root2 keeps the slot 0 root FrameLayout, whose tag is cleared next.
        this.root2 = frameLayout;
        frameLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 keeps hasPendingBindings true until the rebind requested next has run.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
