/*
 * Binds the folder video list screen. Fifteen ids map to slots 1 to 15, the ConstraintLayout root
 * takes slot 0, and fourteen views go to the parent binding, with the toolbar in slot 2 left out.
 * No data is bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class VideoListBindingImpl extends FragmentFolderVideosBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.tv_count_videos, 6);
        sViewsWithIds.put(R.id.iv_sorting_videos, 7);
        sViewsWithIds.put(R.id.iv_layout_type, 8);
        sViewsWithIds.put(R.id.control_layout, 9);
        sViewsWithIds.put(R.id.recyclerView_video, 10);
        sViewsWithIds.put(R.id.tv_no_video_found, 11);
        sViewsWithIds.put(R.id.layout_empty, 12);
        sViewsWithIds.put(R.id.recycler_container, 13);
        sViewsWithIds.put(R.id.view_tab_color, 14);
        sViewsWithIds.put(R.id.tv_folder_name, 15);
    }

    public VideoListBindingImpl(View view) {
        // 16 is the root slot plus one slot per table entry. Adding an id without raising this
        // count leaves its slot outside the array.
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private VideoListBindingImpl(View view, Object[] bindings) {
        // Argument order: app bar 1, back 3, search 5, control group 9, layout-type icon 8,
        // sorting icon 7, recycler 10, count text 6, empty text 11, title 4, then plain views 12,
        // 13 and 14, and folder-name text 15. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(null, view, (AppBarLayout) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (Group) bindings[9], (ImageView) bindings[8], (ImageView) bindings[7], (RecyclerView) bindings[10], (TextView) bindings[6], (TextView) bindings[11], (MaterialTextView) bindings[4], (View) bindings[12], (View) bindings[13], (View) bindings[14], (TextView) bindings[15]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        AppCompatImageView btnBack = (AppCompatImageView) bindings[3];
        AppCompatImageView btnSearch = (AppCompatImageView) bindings[5];
        Group controlLayout = (Group) bindings[9];
        ImageView ivLayoutType = (ImageView) bindings[8];
        ImageView ivSortingVideos = (ImageView) bindings[7];
        RecyclerView recyclerView = (RecyclerView) bindings[10];
        // The toolbar is not kept; the cast still checks its type.
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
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
            // Only value 1 is ever stored; any non-zero value makes hasPendingBindings return
            // true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
