/*
 * Abstract base holding a folder row's two text views and its bound folder, position and handler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.video.callbacks.FolderClickHandler;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.FolderItem;

public abstract class FolderItemBindingBase extends DataBindingBase {
  public final TextView folderSizeView;

  public final TextView folderNameView;

  /**
   * Assign through the setters, since they set the dirty bits the subclass checks in
   * executeBindings. A direct write only shows after a full refresh such as invalidateAll.
   */
  public FolderItem folder;

  public Integer position;

  public FolderClickHandler handler;

  public FolderItemBindingBase(final Object _bindingComponent, final View _root,
      final TextView folderSizeView, final TextView folderNameView) {
    super(_bindingComponent, _root, 0);
    this.folderSizeView = folderSizeView;
    this.folderNameView = folderNameView;
  }

  public abstract void setFolder(FolderItem folder);

  public abstract void setPosition(Integer position);

  public abstract void setHandler(FolderClickHandler handler);
}
