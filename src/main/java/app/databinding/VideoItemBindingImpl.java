/*
 * Binds one video row to a VideoItem. setVideo stores the item and sets bit 1, and invalidateAll
 * sets bit 2. When either bit is set, executeBindings loads the thumbnail from the video path and
 * sets the name and a combined height-and-size line. The three action buttons are located by id
 * but not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

import app.media.TextJoiner;
import app.media3.MediaUtils;

public final class VideoItemBindingImpl extends VideoItemBinding {
    public long mDirtyFlags = -1;

    public VideoItemBindingImpl(View view) {
        // Seven slots: 0 is the root, 1 to 3 are the thumbnail, name and info views, and 4 to 6
        // are the share, delete and details buttons from the id table at the end of the class.
        // Static initialization fills that table before any instance is built.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private VideoItemBindingImpl(View view, Object[] bindings) {
        // Argument order follows the parent constructor: slot 5 delete, 6 details, 4 share, 1
        // thumbnail, 3 info, 2 name.
        super(null, view, (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (ImageFilterView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.thumbnail.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.infoView.setTag(null);
        this.nameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoItem videoItem = this.video;
        // Mask 3 covers both bits, so a new item (1) and a full refresh (2) each rebind all three
        // views.
        long videoDirty = dirtyFlags & 3;
        String videoPath = null;
        String videoName;
        String info;
        if (videoDirty != 0) {
            String heightTitle;
            String sizeTitle;
            // With a null item every value stays null: the path given to the thumbnail loader, the
            // name, and both parts given to TextJoiner.
            if (videoItem != null) {
                videoPath = videoItem.getVideoPath();
                heightTitle = videoItem.getVideoHeightTitle();
                videoName = videoItem.getVideoName();
                sizeTitle = videoItem.getVideoSizeTitle();
            } else {
                heightTitle = null;
                videoName = null;
                sizeTitle = null;
            }
            // Two TextJoiner calls join the height title, the " | " separator and then the size
            // title.
            info = TextJoiner.join(TextJoiner.join(heightTitle, " | "), sizeTitle);
        } else {
            info = null;
            videoName = null;
        }
        if (videoDirty != 0) {
            MediaUtils.loadVideoThumbnail(this.thumbnail, videoPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, videoName);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setVideo(VideoItem videoItem) {
        this.video = videoItem;
        synchronized (this) {
            // Setting the same item again still marks the binding dirty and rebinds, because there
            // is no equality check.
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.btnDelete, 5);
        sViewsWithIds.put(R.id.btnDetails, 6);
    }
}
