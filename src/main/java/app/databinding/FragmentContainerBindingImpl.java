/*
 * Binds a layout whose ConstraintLayout root holds one frame. The id table puts that frame in slot
 * 1, mapBindings fills a two-slot array, and the root in slot 0 has its tag cleared. Rebinds bind
 * no data and only reset the dirty flag that invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_container, 1);
    }

    public FragmentContainerBindingImpl(View view) {
        // The array size 2 is the root slot plus the single id entry. Adding an id to the table
        // would need this count raised too.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private FragmentContainerBindingImpl(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
