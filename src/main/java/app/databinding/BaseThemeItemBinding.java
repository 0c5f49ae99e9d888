/*
 * Abstract base for a theme-choice row binding: it holds the theme image and the selected-state
 * icon, and fields for the position, theme item and click handler that subclasses fill through the
 * abstract setters and read when they rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.ThemeItemModel;

import listeners.ThemeClickListener;

public abstract class BaseThemeItemBinding extends DataBindingBase {
    public Integer position;
    public ThemeItemModel item;
    public ThemeClickListener handler;
    public final ImageFilterView themeImage;
    public final ImageView selectedIcon;

    public BaseThemeItemBinding(Object o, View view, ImageFilterView themeImage, ImageView selectedIcon) {
        super(o, view, 0);
        this.themeImage = themeImage;
        this.selectedIcon = selectedIcon;
    }

    public abstract void setThemeItem(ThemeItemModel p0);

    public abstract void setHandler(ThemeClickListener p0);
}
