/*
 * Abstract base for a selectable video row with the same five views and variables as
 * VideoItemBindingBase, plus an abstract setVideo.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.video.listeners.VideoClickListener;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

public abstract class VideoSelectionBindingBase extends DataBindingBase {
  public final TextView nameView;

  public final ImageFilterView thumbnailView;

  public final TextView detailsView;

  public final TextView durationView;

  public final ImageView optionsView;

  /**
   * setVideo, setHandler and setPosition are all abstract, so each subclass decides how a change
   * is flagged and redrawn.
   */
  public VideoItem video;

  public Integer position;

  public VideoClickListener handler;

  /**
   * Argument order is options, thumbnail, details, duration, name, as in VideoItemBindingBase, and
   * it differs from field order.
   */
  public VideoSelectionBindingBase(final Object _bindingComponent, final View _root,
      final ImageView optionsView, final ImageFilterView thumbnailView,
      final TextView detailsView, final TextView durationView, final TextView nameView) {
    super(_bindingComponent, _root, 0);
    this.optionsView = optionsView;
    this.thumbnailView = thumbnailView;
    this.detailsView = detailsView;
    this.durationView = durationView;
    this.nameView = nameView;
  }

  public abstract void setVideo(VideoItem video);

  public abstract void setHandler(VideoClickListener handler);

  public abstract void setPosition(Integer position);
}
