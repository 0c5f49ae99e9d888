/*
 * Binds the video player screen layout, which has no bound data: it maps five views by id and
 * keeps the control layout, loading bar and PlayerView through the base class, and a rebind only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.gartanex.musicplayer.musicapps.music.R;

public final class VideoPlayerBinding extends BaseVideoPlayerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        VideoPlayerBinding.sViewsWithIds.put(R.id.video_view, 1);
        VideoPlayerBinding.sViewsWithIds.put(R.id.control_layout, 2);
        VideoPlayerBinding.sViewsWithIds.put(R.id.btnBack, 3);
        VideoPlayerBinding.sViewsWithIds.put(R.id.tv_title, 4);
        VideoPlayerBinding.sViewsWithIds.put(R.id.vd_loading_videos, 5);
    }

    public long mDirtyFlags;

    public VideoPlayerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VideoPlayerBinding.sViewsWithIds));
    }

    private VideoPlayerBinding(View root, Object[] mapBindings) {
        // Passes slots 2, 5 and 1 as the control layout, loading bar and player view.
        super(null, root, (ConstraintLayout) mapBindings[2], (ProgressBar) mapBindings[5], (PlayerView) mapBindings[1]);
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
