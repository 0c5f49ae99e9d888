/*
 * Uses two dirty bits: 0x1 is set by setShowPolicyPage and 0x2 by invalidateAll. executeBindings
 * checks both bits with the mask 3 and applies the stored Boolean to layoutOne only when that
 * value is not null. Slots 1, 3 and 4 of the mapped array go to FragmentPolicyBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

import databinding.FragmentPolicyBinding;

/** Binding of fragment_policy: showPolicyPage shows or hides the privacy-policy row. */
public final class FragmentPolicyBindingImpl extends FragmentPolicyBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending until the first pass clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow, 1);
        // Slot 2 (tv_title) is looked up but is not passed to the superclass.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.layout_one, 3);
        sViewsWithIds.put(R.id.layout_two, 4);
    }

    public FragmentPolicyBindingImpl(View view) {
        // 5 is one more than the highest slot in sViewsWithIds (4).
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private FragmentPolicyBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setShowPolicyPage(Boolean showPolicyPage) {
        this.mShowPolicyPage = showPolicyPage;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 matches either bit. For example, true gives VISIBLE and false gives GONE. A null
        // value leaves the row at whatever visibility it already has.
        if ((dirtyFlags & 3L) != 0 && mShowPolicyPage != null) {
            layoutOne.setVisibility(mShowPolicyPage ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2 instead of all bits; it still falls inside mask 3, so the next
            // pass reapplies the visibility.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
