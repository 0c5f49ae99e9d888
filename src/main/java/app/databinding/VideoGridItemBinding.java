/*
 * Binds one video grid cell: thumbnail, name, duration and a details line of height and size, with
 * a click on the cell and a separate click on the options icon. The views come from six tagged
 * slots, while video, position and handler live in VideoItemBindingBase. executeBindings redraws
 * from a snapshot of dirty bits. The two click methods read position and handler at click time and
 * forward to the handler as a VideoFragmentCallback.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callbacks.CallbackListener;
import callbacks.ClickHandler;
import callbacks.ThemeClickListener;
import callbacks.ThemeClickListenerOwner;
import app.media3.MediaUtils;
import app.media.TextJoiner;
import app.video.callbacks.VideoFragmentCallback;
import app.video.listeners.VideoClickListener;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

public final class VideoGridItemBinding extends VideoItemBindingBase implements ThemeClickListenerOwner, ClickHandler {
  public final ThemeClickListener rootClickListener;

  public final CallbackListener optionsClickListener;

  public final ConstraintLayout root;

  /**
   * Bits: 0x1 video, 0x2 position, 0x4 handler, 0x8 full refresh. The value stays -1 until the
   * constructor's invalidateAll sets 0x8.
   */
  public long dirtyFlags = -1L;

  public VideoGridItemBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
  }

  private VideoGridItemBinding(final View root, final Object[] bindings) {
    // Slot mapping: 5 options icon, 1 thumbnail, 4 details, 2 duration, 3 name, with slot 0 as the
    // root.
    super(null, root, (ImageView) bindings[5], (ImageFilterView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
    this.optionsView.setTag(null);
    this.thumbnailView.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.detailsView.setTag(null);
    this.durationView.setTag(null);
    this.nameView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Both listeners are attached in the first pass: rootClickListener to the cell and
    // optionsClickListener, built with 2, to the options icon.
    this.rootClickListener = new ThemeClickListener(this);
    this.optionsClickListener = new CallbackListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final VideoItem video = this.video;
    String videoDurationTitle = null;
    String videoName = null;
    String videoDetails = null;
    String videoPath = null;
    // Runs on a video change or a full refresh. invalidateAll's 0x8 falls inside this 0x9 mask, so
    // assigning video directly and then calling invalidateAll still redraws every text. The
    // details text takes two joins: the height title with " | ", then that result with the size
    // title.
    if ((dirtyFlags & 0x9L) != 0) {
      // read video.videoHeightTitle
      String videoHeightTitle = null;
      // read video.videoSizeTitle
      String videoSizeTitle = null;
      // With a null video, every string and the path stay null, and those nulls are what reach the
      // views and the thumbnail loader.
      if (video != null) {
        // read video.videoPath
        videoPath = video.getVideoPath();
        // read video.videoHeightTitle
        videoHeightTitle = video.getVideoHeightTitle();
        // read video.videoName
        videoName = video.getVideoName();
        // read video.videoDurationTitle
        videoDurationTitle = video.getVideoDurationTitle();
        // read video.videoSizeTitle
        videoSizeTitle = video.getVideoSizeTitle();
      }

      // read TextJoiner.join(TextJoiner.join(video.videoHeightTitle, " | "), video.videoSizeTitle)
      videoDetails = TextJoiner.join(TextJoiner.join(videoHeightTitle, " | "), videoSizeTitle);
    }
    // Listeners are attached only on a full refresh; later video changes leave them untouched.
    if ((dirtyFlags & 0x8L) != 0) {
      CardBindingAdapters.setClickListener(this.optionsView, this.optionsClickListener);
      this.root.setOnClickListener(this.rootClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      MediaUtils.loadVideoThumbnail(this.thumbnailView, videoPath);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, videoDetails);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, videoDurationTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, videoName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public final void setHandler(
      final VideoClickListener handler) {
    super.handler = handler;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    super.notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setPosition(final Integer position) {
    super.position = position;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    super.notifyChange();
    super.requestRebind();
  }

  /**
   * Skipped when there is no handler. Otherwise the position is unboxed, so it must be non-null,
   * and the handler must be a VideoFragmentCallback or the cast throws.
   */
  @Override
  public final void onRootClick() {
    final VideoItem video = this.video;
    final Integer position = this.position;
    final VideoClickListener handler = this.handler;
    final int handlerInt = (handler != null) ? 1 : 0;
    if (handlerInt != 0) {
      int selectedPosition = position;
      ((VideoFragmentCallback) handler).onVideoSelected(selectedPosition, video);
    }
  }

  /**
   * Same preconditions as onRootClick. The position is unboxed before the handler is asked to show
   * options for the current video.
   */
  @Override
  public final void onClick() {
    final VideoItem video = this.video;
    final Integer position = this.position;
    final VideoClickListener handler = this.handler;
    final int handlerInt = (handler != null) ? 1 : 0;
    if (handlerInt != 0) {
      position.intValue();
      ((VideoFragmentCallback) handler).showVideoOptions(video);
    }
  }
}
