/*
 * Binds the sort-options layout, which has no bound data: it maps five views by id and passes the
 * two order buttons and the list to the base class, and a rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;

public final class SortingBinding extends BaseSortingBinding {
    /**
     * Slot for each id: title 1, list 2, control layout 3, ascending button 4, descending button
     * 5; the root LinearLayout takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        SortingBinding.sViewsWithIds.put(R.id.tv_Title, 1);
        SortingBinding.sViewsWithIds.put(R.id.recyclerView_sorting, 2);
        SortingBinding.sViewsWithIds.put(R.id.sort_control_layout, 3);
        SortingBinding.sViewsWithIds.put(R.id.btn_ascending, 4);
        SortingBinding.sViewsWithIds.put(R.id.btn_descending, 5);
    }

    public long mDirtyFlags;

    public SortingBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, SortingBinding.sViewsWithIds));
    }

    private SortingBinding(View root, Object[] mapBindings) {
        // Slots 4, 5 and 2 feed the base constructor's ascending, descending and list parameters,
        // in that order.
        super(null, root, (TextView) mapBindings[4], (TextView) mapBindings[5], (RecyclerView) mapBindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the single full-refresh bit, which executeBindings resets to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
