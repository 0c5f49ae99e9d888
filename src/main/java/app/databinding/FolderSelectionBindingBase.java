/*
 * Abstract base for a folder selection row: name and size text views plus folder, position and
 * handler variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.video.callbacks.FolderClickHandler;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.FolderItem;

public abstract class FolderSelectionBindingBase extends DataBindingBase {
  public final TextView folderNameView;

  public final TextView folderSizeView;

  public FolderItem folder;

  public Integer position;

  public FolderClickHandler handler;

  /**
   * Takes the name view before the size view, the reverse of FolderItemBindingBase's constructor,
   * and declares no abstract folder setter.
   */
  public FolderSelectionBindingBase(final Object _bindingComponent, final View _root,
      final TextView folderNameView, final TextView folderSizeView) {
    super(_bindingComponent, _root, 0);
    this.folderNameView = folderNameView;
    this.folderSizeView = folderSizeView;
  }

  public abstract void setPosition(Integer position);

  public abstract void setHandler(FolderClickHandler handler);
}
