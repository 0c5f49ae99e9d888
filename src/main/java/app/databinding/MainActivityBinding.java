/*
 * Binds the main screen layout: a coordinator root holding an app bar with toolbar, logo, app
 * name, search and premium buttons, plus tabs and a pager. It has no data variables, so its work
 * is view lookup. The constructor maps nine slots, passes five views to the base class and tags
 * the root with this binding. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class MainActivityBinding extends AppBarTabsBinding {
    /**
     * Slot for each view found by id. Slot 0, the coordinator root, is not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.appBarLayout, 1);
        MainActivityBinding.sViewsWithIds.put(R.id.toolbar, 2);
        MainActivityBinding.sViewsWithIds.put(R.id.ivMusicLogo, 3);
        MainActivityBinding.sViewsWithIds.put(R.id.appNameText, 4);
        MainActivityBinding.sViewsWithIds.put(R.id.btn_search, 5);
        MainActivityBinding.sViewsWithIds.put(R.id.btn_premium, 6);
        MainActivityBinding.sViewsWithIds.put(R.id.tabLayout, 7);
        MainActivityBinding.sViewsWithIds.put(R.id.viewPager, 8);
    }
    public MainActivityBinding(final View root) {
        // Nine slots cover indexes 0 through 8: the root plus the eight ids above.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, MainActivityBinding.sViewsWithIds));
    }

    // Binds the views mapped once from the layout.
    private MainActivityBinding(final View root, final Object[] bindings) {
        // Premium is slot 6 and search is slot 5, passed in the base constructor's order, not in
        // index order.
        super(null, root,
                (AppBarLayout) bindings[1],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[5],
                (TabLayout) bindings[7],
                (ViewPager2) bindings[8]);
        // Type checks for views that are not kept as fields.
        final MaterialTextView appNameText = (MaterialTextView) bindings[4];
        final AppCompatImageView musicLogo = (AppCompatImageView) bindings[3];
        final MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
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
        // Nothing depends on data, so a pass just resets the flag; hasPendingBindings is false
        // afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
