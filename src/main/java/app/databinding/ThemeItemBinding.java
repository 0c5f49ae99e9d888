/*
 * Binds one theme tile: a Glide-loaded image and a check icon shown only for the selected theme,
 * with a root click that changes the selection. Setters store the item or handler, set a dirty bit
 * and request a rebind, and executeBindings redraws from a snapshot of those bits. A click writes
 * the chosen position into ThemeCatalog, which is shared static state, and pushes the new list to
 * the handler's adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.common.ThemeCatalog;
import callbacks.ThemeClickListener;
import callbacks.ThemeClickListenerOwner;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.ThemeItemModel;

import java.util.List;

public final class ThemeItemBinding extends BaseThemeItemBinding implements ThemeClickListenerOwner {
  public final ThemeClickListener clickListener;

  public final FrameLayout root;

  /**
   * Bits: 0x1 item, 0x4 handler, 0x8 full refresh. The value stays -1 until invalidateAll sets
   * 0x8.
   */
  public long dirtyFlags = -1L;

  public ThemeItemBinding(final View root) {
    // There is no id map, so the three slots come from tagged views: 0 is the root, 1 the theme
    // image and 2 the selected icon.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private ThemeItemBinding(final View root, final Object[] bindings) {
    super(null, root, (ImageFilterView) bindings[1], (ImageView) bindings[2]);
    this.themeImage.setTag(null);
    this.selectedIcon.setTag(null);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new ThemeClickListener(this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final ThemeItemModel item = this.item;
    int itemImageInt = 0;
    int selectedIconIntVisible = View.VISIBLE;
    // Runs on an item change or a full refresh. A null item yields image 0 and a GONE icon,
    // because selected then reads as false.
    if ((dirtyFlags & 0x9L) != 0) {
      // read item.selected
      boolean itemSelected = false;
      // read item.image
      int itemImage = 0;
      if (item != null) {
        // read item.selected
        itemSelected = item.isSelected();
        // read item.image
        itemImage = item.getImage();
      }
      if ((dirtyFlags & 0x9L) != 0) {
        if (itemSelected) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // read itemImage
      itemImageInt = itemImage;
      // read itemSelected ? View.VISIBLE : View.GONE
      selectedIconIntVisible = (itemSelected) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      com.bumptech.glide.Glide.with(this.themeImage).load(itemImageInt).into(this.themeImage);
      this.selectedIcon.setVisibility(selectedIconIntVisible);
    }
    // The listener is attached only on a full refresh; a later item change leaves it in place.
    if ((dirtyFlags & 0x8L) != 0) {
      this.root.setOnClickListener(this.clickListener);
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
  public final void setThemeItem(final ThemeItemModel item) {
    super.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    super.notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setHandler(
      final listeners.ThemeClickListener handler) {
    super.handler = handler;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    super.notifyChange();
    super.requestRebind();
  }

  /**
   * Skipped when there is no handler. The position is unboxed, so it must be set before a click.
   * The selection is written to ThemeCatalog first; then the rebuilt list is submitted, and the
   * handler's callback loads that theme's image.
   */
  @Override
  public final void onRootClick() {
    final Integer position = this.position;
    final listeners.ThemeClickListener handler = this.handler;
    final int handlerInt = (handler != null) ? 1 : 0;
    if (handlerInt != 0) {
      int selectedPosition = position;
      ThemeCatalog.selectedPosition = selectedPosition;
      List list = ThemeCatalog.getThemesWithSelection(selectedPosition);
      handler.themesAdapter.submitThemes(list);
      handler.themeCallback.loadThemeImage(selectedPosition);
    }
  }
}
