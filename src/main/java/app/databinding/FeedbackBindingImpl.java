/*
 * Binds the feedback screen. A static table maps fifteen view ids to slots 1 to 15, mapBindings
 * fills a 16-slot array with the root in slot 0, and the constructor hands five of those views to
 * the parent. No data expressions are bound, so a rebind pass only resets the dirty flag, which
 * invalidateAll sets and hasPendingBindings reads under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gartanex.musicplayer.musicapps.music.R;

public final class FeedbackBindingImpl extends FeedbackLayoutBinding {
    /**
     * Slot numbers here must match the casts in the private constructor. For example, chipGroup
     * sits in slot 5 and is cast to ChipGroup; swapping two ids would put the wrong view in a
     * field or make a cast throw ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.chipGroup, 5);
        sViewsWithIds.put(R.id.chipMusic, 6);
        sViewsWithIds.put(R.id.chipVideo, 7);
        sViewsWithIds.put(R.id.chipPerformance, 8);
        sViewsWithIds.put(R.id.chipUserFriendly, 9);
        sViewsWithIds.put(R.id.chipQuality, 10);
        sViewsWithIds.put(R.id.chipSpeed, 11);
        sViewsWithIds.put(R.id.chipAppDesign, 12);
        sViewsWithIds.put(R.id.chipOthers, 13);
        sViewsWithIds.put(R.id.etTextFeedback, 14);
        sViewsWithIds.put(R.id.btn_send, 15);
    }

    public FeedbackBindingImpl(View view) {
        // 16 is the array size: slot 0 for the root plus one slot for each of the fifteen ids in
        // the table.
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private FeedbackBindingImpl(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[1], (Button) bindings[15], (ChipGroup) bindings[5], (EditText) bindings[14], (ConstraintLayout) bindings[0]);
        // Views that are not kept are still cast, which checks their types.
        AppCompatImageView btnBack = (AppCompatImageView) bindings[1];
        Button btnSend = (Button) bindings[15];
        Chip chipAppDesign = (Chip) bindings[12];
        ChipGroup chipGroup = (ChipGroup) bindings[5];
        Chip chipMusic = (Chip) bindings[6];
        Chip chipOthers = (Chip) bindings[13];
        Chip chipPerformance = (Chip) bindings[8];
        Chip chipQuality = (Chip) bindings[10];
        Chip chipSpeed = (Chip) bindings[11];
        Chip chipUserFriendly = (Chip) bindings[9];
        Chip chipVideo = (Chip) bindings[7];
        EditText feedbackInput = (EditText) bindings[14];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        TextView tvMessage = (TextView) bindings[4];
        TextView tvSubtitle = (TextView) bindings[3];
        TextView tvTitle = (TextView) bindings[2];
        // The root is the only view not listed in the id table, so it is the one whose tag is
        // cleared.
        this.rootView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the initial -1 with 1 and requests a rebind, so
        // hasPendingBindings returns true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data, so the pass only marks the binding clean.
        synchronized (this) {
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
