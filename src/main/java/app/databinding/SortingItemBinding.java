/*
 * Binds one sorting-option row. The item's icon and name are drawn and tinted with the theme's
 * selected colour when the item is selected, or with color_desc otherwise, and a tap on the row
 * reports the item to the listener. Setters flag bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears the flags and redraws only what they cover. The click handler
 * is wired to the root once, on the first full rebind.
 */
package app.databinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem;

import androidx.core.content.ContextCompat;
import images.ImageLoading;
import callbacks.CallbackListener;
import callbacks.ClickHandler;
import app.videos.listeners.SortingItemListener;

public final class SortingItemBinding extends BaseSortingItemBinding implements ClickHandler {
    /**
     * Pending-change bits: 2 position, 4 listener, 8 full invalidation; bit 1 together with bit 8
     * drives the item views.
     */
    public long mDirtyFlags;
    public final ConstraintLayout root;
    public final CallbackListener callback;

    public SortingItemBinding(View view) {
        // Three slots without an id map: root ConstraintLayout 0, icon 1, name 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private SortingItemBinding(View view, Object[] mapBindings) {
        super(null, view, (ImageView) mapBindings[1], (TextView) mapBindings[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag((Object) null);
        (this.root = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.nameText.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        // Wraps this binding, which implements ClickHandler; the same object is reused for the
        // binding's whole life.
        this.callback = new CallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localMDirtyFlags;
        synchronized (this) {
            localMDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SortingItem item = this.item;
        // After invalidateAll the flags are 8, and 8 & 9 = 8, so the icon, tint and name are
        // redrawn; setListener alone leaves 4, and 4 & 9 = 0, so the row is not redrawn.
        long itemDirtyFlags = 0x9L & localMDirtyFlags;
        boolean isSelected;
        int itemItemImage;
        String itemName;
        // A null item, or no relevant flag, gives no name, icon resource 0 and the unselected
        // look.
        if (itemDirtyFlags != 0x0L && item != null) {
            isSelected = item.isSelected();
            itemItemImage = item.getItemImage();
            itemName = item.getItemName();
        } else {
            itemName = null;
            isSelected = false;
            itemItemImage = 0;
        }
        if (itemDirtyFlags != 0x0L) {
            ImageLoading.loadResourceImage(this.iconView, itemItemImage);
            ImageView iconView = this.iconView;
            if (isSelected) {
                // The selected colour comes from the current theme's bottomNavTabSelectedColor
                // attribute; if the theme lacks it, getColor returns the default 0.
                TypedArray array = iconView.getContext().getTheme()
                        .obtainStyledAttributes(new int[]{R.attr.bottomNavTabSelectedColor});
                int color = array.getColor(0, 0);
                // Recycled right after reading, as the framework requires for arrays from
                // obtainStyledAttributes.
                array.recycle();
                iconView.setColorFilter(color);
            } else {
                Context context = iconView.getContext();
                iconView.setColorFilter(ContextCompat.getColor(context, R.color.color_desc));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            TextView nameText = this.nameText;
            // The name follows the same colour rule as the icon, so both change together when the
            // selection changes.
            if (isSelected) {
                TypedArray array = nameText.getContext().getTheme()
                        .obtainStyledAttributes(new int[]{R.attr.bottomNavTabSelectedColor});
                int color = array.getColor(0, 0);
                array.recycle();
                nameText.setTextColor(color);
            } else {
                Context context = nameText.getContext();
                nameText.setTextColor(ContextCompat.getColor(context, R.color.color_desc));
            }
        }
        // Only a full invalidation attaches the callback to the row root.
        if ((0x8L & localMDirtyFlags) != 0x0L) {
            CardBindingAdapters.setCallback(this.root, this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final void setListener(SortingItemListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 4 drives no view; the listener is read only in onClick.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 2 is outside both masks in executeBindings, so a new position redraws nothing.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    public final void onClick() {
        SortingItem item = this.item;
        Integer position = this.position;
        SortingItemListener listener = this.listener;
        boolean isListener = listener != null;
        // With no listener a tap is ignored.
        if (isListener) {
            // position is unboxed before the listener runs, so a tap while a listener is set needs
            // a non-null position.
            int index = position;
            // The current item is passed as it is, which is null if none was set.
            listener.onSortingSelected(item);
        }
    }
}
