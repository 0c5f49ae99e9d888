/*
 * Binds the main screen. Eight ids map to slots 1 to 8, the CoordinatorLayout root fills slot 0,
 * and five of the views go to the parent binding. No data is bound, so invalidateAll sets the
 * dirty flag to 1 and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class MainBindingImpl extends MainLayoutBinding {
    /**
     * Slot 8 holds the ViewPager that the parent exposes as vpFragment. Slots 2 to 4 (toolbar,
     * logo and app name) are not passed to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivMusicLogo, 3);
        sViewsWithIds.put(R.id.appNameText, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.btn_premium, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    public MainBindingImpl(View view) {
        // 9 is the root slot plus the eight table entries.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private MainBindingImpl(View view, Object[] bindings) {
        // Slot 6 (btn_premium) goes in the appIcon position, which the parent stores as
        // btnPremium, and slot 5 (btn_search) becomes btnSearch. Moving either id in the table
        // would swap the two buttons.
        super(null, view, (AppBarLayout) bindings[1], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (TabLayout) bindings[7], (ViewPager) bindings[8]);
        // Views that are not kept are still cast, which checks their types.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        MaterialTextView appNameText = (MaterialTextView) bindings[4];
        AppCompatImageView btnPremium = (AppCompatImageView) bindings[6];
        AppCompatImageView btnSearch = (AppCompatImageView) bindings[5];
        AppCompatImageView ivMusicLogo = (AppCompatImageView) bindings[3];
        TabLayout tabs = (TabLayout) bindings[7];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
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
