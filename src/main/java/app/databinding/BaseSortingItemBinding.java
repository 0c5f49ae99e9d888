/*
 * Abstract base for one sorting-option row: it keeps the row's icon and name views, plus the
 * position, item and listener that concrete bindings read when they rebind or handle a click.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem;

import app.videos.listeners.SortingItemListener;

public abstract class BaseSortingItemBinding extends DataBindingBase {
    /**
     * Stays null until a subclass setter stores a value.
     */
    public Integer position;
    public SortingItem item;
    public SortingItemListener listener;
    public final ImageView iconView;
    public final TextView nameText;

    public BaseSortingItemBinding(Object o, View view, ImageView iconView, TextView nameText) {
        super(o, view, 0);
        this.iconView = iconView;
        this.nameText = nameText;
    }

    public abstract void setListener(SortingItemListener p0);

    public abstract void setPosition(Integer p0);
}
