/*
 * Binds one video row: thumbnail, name, duration and a details line of height and size. A click on
 * the row selects the video, and a click on the options icon opens its options. The setters store
 * video, handler or position, set a dirty bit, notify observers and request a rebind.
 * executeBindings copies and clears the bits under the lock, and redraws the thumbnail and texts
 * when 0x1 or 0x8 is set. It attaches both click listeners only on 0x8, which invalidateAll sets.
 * The click methods read video, position and handler when the click happens.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.video.listeners.VideoClickListener;
import callbacks.CallbackListener;
import callbacks.ClickHandler;
import callbacks.ThemeClickListener;
import callbacks.ThemeClickListenerOwner;
import app.media.TextJoiner;
import app.media3.MediaUtils;
import app.video.callbacks.VideoFragmentCallback;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

public final class VideoListItemBinding extends VideoSelectionBindingBase implements ClickHandler, ThemeClickListenerOwner {
    public long mDirtyFlags;
    /**
     * Row root; it gets the ThemeClickListener, while the options view gets mCallback1.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Created once with this binding and id 2, and attached to the options view on a pass that has
     * bit 0x8.
     */
    public final CallbackListener mCallback1;
    public final ThemeClickListener mCallback2;

    public VideoListItemBinding(final View root) {
        // Six slots, all located by layout tags because no id table is passed: 0 the row root, 1
        // to 5 the child views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, null));
    }

    // Binds the views mapped once from the layout.
    private VideoListItemBinding(final View root, final Object[] bindings) {
        // Slot 5 is the first base argument and slot 1 the second; the base constructor order does
        // not follow slot order.
        super(null, root,
                (ImageView) bindings[5],
                (ImageFilterView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.thumbnailView.setTag((Object) null);
        this.optionsView.setTag((Object) null);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.detailsView.setTag((Object) null);
        this.durationView.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.mCallback1 = new CallbackListener(this, 2);
        this.mCallback2 = new ThemeClickListener(this);
        // Both callbacks must exist before the first pass attaches them.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setVideo(final VideoItem video) {
        this.video = video;
        synchronized (this) {
            // Bit 0x1 is inside the 0x9 mask, so a new video redraws the thumbnail and texts but
            // does not reattach the listeners.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setHandler(final VideoClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x4 is not read by executeBindings. The new handler takes effect on the next
            // click, because the click methods read the field then.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setPosition(final Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x2 likewise causes no redraw; onRootClick reads the current position at click
            // time.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void onRootClick() {
        final VideoItem video = this.video;
        final Integer position = this.position;
        final VideoClickListener handler = this.handler;
        final boolean hasHandler = handler != null;
        // With no handler the click is ignored. Otherwise position is unboxed, so it must be
        // non-null. The handler must also be a VideoFragmentCallback, or the cast throws
        // ClassCastException.
        if (hasHandler) {
            final int intValue = position;
            final VideoClickListener videoClickListener = handler;
            ((VideoFragmentCallback) videoClickListener).onVideoSelected(intValue, video);
        }
    }

    @Override
    public final void onClick() {
        final VideoItem video = this.video;
        final Integer position = this.position;
        final VideoClickListener handler = this.handler;
        final boolean hasHandler = handler != null;
        // The same handler rules apply here. Position is unboxed too, so it must be non-null, and
        // only the video is passed to showVideoOptions.
        if (hasHandler) {
            final int intValue = position;
            final VideoClickListener videoClickListener = handler;
            ((VideoFragmentCallback) videoClickListener).showVideoOptions(video);
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VideoItem video = this.video;
        final long dirtyVideo = mDirtyFlags & 0x9L;
        String videoPath = null;
        String videoName;
        String videoDurationTitle;
        String detailsText;
        if (dirtyVideo != 0x0L) {
            String videoHeightTitle;
            String videoSizeTitle;
            if (video != null) {
                videoPath = video.getVideoPath();
                videoHeightTitle = video.getVideoHeightTitle();
                videoName = video.getVideoName();
                videoDurationTitle = video.getVideoDurationTitle();
                videoSizeTitle = video.getVideoSizeTitle();
            } else {
                videoHeightTitle = null;
                videoSizeTitle = null;
                videoName = null;
                videoDurationTitle = null;
            }
            // The details line comes from two TextJoiner.concat calls. First the height title is
            // joined with " | ", then that result is joined with the size title.
            detailsText = TextJoiner.concat(TextJoiner.concat(videoHeightTitle, " | "), videoSizeTitle);
        } else {
            detailsText = null;
            videoName = null;
            videoDurationTitle = null;
        }
        // Listeners attach only when invalidateAll's 0x8 bit is present, as on the first pass.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            CardBindingAdapters.setClickListener(this.optionsView, this.mCallback1);
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
        if (dirtyVideo != 0x0L) {
            // MediaUtils loads the thumbnail from the video's path; a null video passes a null
            // path.
            MediaUtils.loadVideoThumbnail(this.thumbnailView, videoPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, detailsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, videoDurationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, videoName);
        }
    }
}
