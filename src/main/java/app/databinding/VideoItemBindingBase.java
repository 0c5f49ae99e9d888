/*
 * Abstract base for a video row or cell: five views plus the bound video, position and handler,
 * with abstract setters for handler and position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.video.listeners.VideoClickListener;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

public abstract class VideoItemBindingBase extends DataBindingBase {
  public final TextView nameView;

  public final ImageFilterView thumbnailView;

  public final TextView detailsView;

  public final TextView durationView;

  public final ImageView optionsView;

  /**
   * No abstract setter is declared for video here. VideoGridItemBinding redraws it only when its
   * dirty bits cover it, for example after invalidateAll.
   */
  public VideoItem video;

  public Integer position;

  public VideoClickListener handler;

  /**
   * Argument order differs from field order: options, thumbnail, details, duration, name.
   */
  public VideoItemBindingBase(final Object _bindingComponent, final View _root,
      final ImageView optionsView, final ImageFilterView thumbnailView,
      final TextView detailsView, final TextView durationView, final TextView nameView) {
    super(_bindingComponent, _root, 0);
    this.optionsView = optionsView;
    this.thumbnailView = thumbnailView;
    this.detailsView = detailsView;
    this.durationView = durationView;
    this.nameView = nameView;
  }

  public abstract void setHandler(VideoClickListener handler);

  public abstract void setPosition(Integer position);
}
