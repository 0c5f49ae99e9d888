/*
 * Binds a video list screen: a count text, sort and layout-type icons, a control group, the list,
 * a progress bar and an empty text, with no bound variables. executeBindings only clears the flag
 * that invalidateAll sets.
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

public final class VideoListBinding extends BaseFolderPickerBinding {
  /**
   * Ids for mapBindings slots 1 to 7. Slot 0 is the tagged root, hence eight slots in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_count_videos, 1);
    sViewsWithIds.put(R.id.iv_sorting_videos, 2);
    sViewsWithIds.put(R.id.iv_layout_type, 3);
    sViewsWithIds.put(R.id.control_layout, 4);
    sViewsWithIds.put(R.id.recyclerView_video, 5);
    sViewsWithIds.put(R.id.pb_loading_videos, 6);
    sViewsWithIds.put(R.id.tv_no_video_found, 7);
  }

  public long dirtyFlags = -1L;

  public VideoListBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private VideoListBinding(final View root, final Object[] bindings) {
    // Hands slots to BaseFolderPickerBinding in this order: 4 group, 3 layout icon, 2 sort icon, 6
    // progress, 5 list, 1 count text, 7 empty text. Renumbering the ids above shifts what these
    // casts receive.
    super(null, root, (Group) bindings[4], (ImageView) bindings[3], (ImageView) bindings[2], (ProgressBar) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[1], (TextView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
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
      dirtyFlags = 0x1L;
    }
    super.requestRebind();
  }
}
