/*
 * Binds one folder row: the folder name and a video-count text, plus a click on the root that
 * opens the folder. Setters store a variable in FolderItemBindingBase, set its dirty bit and
 * request a rebind. executeBindings then reads the bits under the lock and updates only the views
 * whose inputs changed. Position and handler are never drawn; onClick reads them at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callbacks.CallbackListener;
import callbacks.ClickHandler;
import app.media.TextJoiner;
import app.video.callbacks.FolderClickHandler;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.FolderItem;

public final class FolderItemBinding extends FolderItemBindingBase implements ClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final CallbackListener clickListener;

  public final ConstraintLayout root;

  static {
    sViewsWithIds.put(R.id.iv_folder, 3);
  }

  /**
   * Dirty bits: 0x1 folder, 0x2 position, 0x4 handler, 0x8 full refresh. The value starts at -1
   * (all bits) until the constructor's invalidateAll replaces it with 0x8.
   */
  public long dirtyFlags = -1L;

  public FolderItemBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private FolderItemBinding(final View root, final Object[] bindings) {
    super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.folderSizeView.setTag(null);
    this.folderNameView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created once and attached to the root during the first binding pass, which is gated by bit
    // 0x8.
    this.clickListener = new CallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear the bits under the lock, so a setter called during this pass marks a new,
    // separate rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final FolderItem folder = this.folder;
    int folderSizeInt = 0;
    String folderName = null;
    String folderSizeVideos = null;
    // The 0x9 mask covers both a folder change and a full refresh. For example, after setFolder
    // alone the flags are 0x1: the texts are rebuilt, but the listener, gated by 0x8, is not
    // reattached.
    if ((dirtyFlags & 0x9L) != 0) {
      // read folder.folderSize
      int folderSize = 0;
      // A null folder leaves the size at 0 and the name null, so the count text is built from "0".
      if (folder != null) {
        // read folder.folderSize
        folderSize = folder.getFolderSize();
        // read folder.folderName
        folderName = folder.getFolderName();
      }

      folderSizeInt = folderSize;
      // read TextJoiner.join(String.valueOf(folder.folderSize), " Videos")
      folderSizeVideos = TextJoiner.join(String.valueOf(folderSizeInt), " Videos");
    }
    if ((dirtyFlags & 0x8L) != 0) {
      CardBindingAdapters.setClickListener(this.root, this.clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderSizeView, folderSizeVideos);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderNameView, folderName);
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
  public final void setFolder(final FolderItem folder) {
    super.folder = folder;
    synchronized(this) {
      dirtyFlags |= 0x1L;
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

  @Override
  public final void setHandler(
      final FolderClickHandler handler) {
    super.handler = handler;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    super.notifyChange();
    super.requestRebind();
  }

  /**
   * Does nothing without a handler. The position is unboxed first, so it must have been set.
   */
  @Override
  public final void onClick() {
    final FolderItem folder = this.folder;  // Get the current folder
    final Integer position = this.position;  // Get the current position
    final FolderClickHandler handler = this.handler;  // Get the click handler
    final int handlerInt = (handler != null) ? 1 : 0;
    if (handlerInt != 0) {
      position.intValue();
      handler.openFolder(folder);
    }
  }
}
