/*
 * Binds a layout that holds a title, a sorting list and ascending and descending buttons, with no
 * bound variables. The constructor maps the views through sViewsWithIds, hands the two buttons and
 * the list to SortingBindingBase, then marks itself dirty; executeBindings later only clears that
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;

public final class AudioSortingBinding extends SortingBindingBase {
  /**
   * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the tagged root, so
   * the constructor asks for six slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_Title, 1);
    sViewsWithIds.put(R.id.recyclerView_sorting, 2);
    sViewsWithIds.put(R.id.sort_control_layout, 3);
    sViewsWithIds.put(R.id.btn_ascending, 4);
    sViewsWithIds.put(R.id.btn_descending, 5);
  }

  public long dirtyFlags = -1L;

  public AudioSortingBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private AudioSortingBinding(final View root, final Object[] bindings) {
    super(null, root, (TextView) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Nothing is drawn here because the layout has no expressions; clearing the flag is all a pass
    // does.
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
