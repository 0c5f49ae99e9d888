/*
 * Binds the exit dialog layout, which has no data variables. It maps eight views but keeps only
 * the root layout and the ad container in fields. A bindings pass just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class ExitDialogBinding extends AdsDialogBaseBinding {
    /**
     * View id to slot index for mapBindings. Slot 0, the root layout, is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because the only work a pass does is clear it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_cancel, 1);
        ExitDialogBinding.sViewsWithIds.put(R.id.tv_title, 2);
        ExitDialogBinding.sViewsWithIds.put(R.id.tv_timer, 3);
        ExitDialogBinding.sViewsWithIds.put(R.id.btn_exit, 4);
        ExitDialogBinding.sViewsWithIds.put(R.id.pb_loading, 5);
        ExitDialogBinding.sViewsWithIds.put(R.id.btn_rate_us, 6);
        ExitDialogBinding.sViewsWithIds.put(R.id.ads_place_holder, 7);
    }
    public ExitDialogBinding(final View root) {
        // The count 8 is one more than the highest index in sViewsWithIds, so every listed view
        // gets a slot.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, ExitDialogBinding.sViewsWithIds));
    }

    // Binds the views mapped once from the layout.
    private ExitDialogBinding(final View root, final Object[] bindings) {
        super(null, root,
                (FrameLayout) bindings[7],
                (ConstraintLayout) bindings[0]);
        // Type checks for views that are not kept as fields.
        final ImageView btnCancel = (ImageView) bindings[1];
        final MaterialButton btnExit = (MaterialButton) bindings[4];
        final MaterialButton btnRateUs = (MaterialButton) bindings[6];
        final ProgressBar pbLoading = (ProgressBar) bindings[5];
        final MaterialTextView tvTimer = (MaterialTextView) bindings[3];
        final MaterialTextView tvTitle = (MaterialTextView) bindings[2];
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data, so a pass only resets the flags. hasPendingBindings then
        // stays false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
