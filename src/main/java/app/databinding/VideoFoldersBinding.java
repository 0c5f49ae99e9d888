/*
 * Binds the video-folders screen layout, which has no bound data: it maps six views by id and
 * hands them to the base class, and a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;

public final class VideoFoldersBinding extends BaseVideoFoldersBinding {
    /**
     * Id-to-slot map: count text 1, layout-type icon 2, control group 3, folder list 4, loading
     * bar 5, empty-folder text 6; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        VideoFoldersBinding.sViewsWithIds.put(R.id.tv_count_videos, 1);
        VideoFoldersBinding.sViewsWithIds.put(R.id.iv_layout_type, 2);
        VideoFoldersBinding.sViewsWithIds.put(R.id.control_layout, 3);
        VideoFoldersBinding.sViewsWithIds.put(R.id.recyclerView_folders, 4);
        VideoFoldersBinding.sViewsWithIds.put(R.id.pb_loading_videos, 5);
        VideoFoldersBinding.sViewsWithIds.put(R.id.tv_no_folder_found, 6);
    }

    public long mDirtyFlags;

    public VideoFoldersBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, VideoFoldersBinding.sViewsWithIds));
    }

    private VideoFoldersBinding(View root, Object[] mapBindings) {
        // Slots are reordered to match the base constructor: 3 control group, 2 icon, 5 progress
        // bar, 4 list, 1 count text, then 6 no-folder text. Passing them in slot order instead
        // would fail on the first cast, since slot 1 holds a TextView, not a Group.
        super(null, root, (Group) mapBindings[3], (ImageView) mapBindings[2], (ProgressBar) mapBindings[5],
                (RecyclerView) mapBindings[4], (TextView) mapBindings[1], (TextView) mapBindings[6]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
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
            // Bit 1 keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
