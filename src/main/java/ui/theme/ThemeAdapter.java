/*
 * RecyclerView list adapter for theme tiles, diffed with MultiTypeDiffCallback(8).
 * onCreateViewHolder inflates item_theme_recycler_view into a ThemeItemViewHolder.
 * onBindViewHolder pushes the position, the ThemeItemModel at that position and the click listener
 * into the row binding. Each bind copies the listener field's value at that moment, so rows bound
 * before the field is set keep a null handler until they are bound again.
 */
package ui.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseThemeItemBinding;
import app.databinding.ThemeItemBinding;
import app.dialogs.NullChecks;
import listeners.ThemeClickListener;
import app.ui.adapters.MultiTypeDiffCallback;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.ThemeItemModel;

public final class ThemeAdapter extends ListAdapter {
    public ThemeClickListener listener;

    /**
     * A single static callback is shared by every adapter instance.
     */
    public static final MultiTypeDiffCallback diffCallback = new MultiTypeDiffCallback(8);

    public ThemeAdapter() {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NullChecks.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder creates only ThemeItemViewHolder.
        ThemeItemViewHolder themeViewHolder = (ThemeItemViewHolder) holder;
        ThemeItemModel themeItem = (ThemeItemModel) getItem(position);
        // The binding is cast to the concrete ThemeItemBinding to reach the position and
        // dirtyFlags fields.
        ThemeItemBinding itemBinding = (ThemeItemBinding) themeViewHolder.binding;
        itemBinding.position = Integer.valueOf(position);
        // Mark the position binding as dirty before rebinding
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 2L;
        }
        // notifyChange followed by requestRebind schedules the row to refresh with the new
        // position.
        itemBinding.notifyChange();
        itemBinding.requestRebind();
        themeViewHolder.binding.setThemeItem(themeItem);
        themeViewHolder.binding.setHandler(listener);
    }

    /**
     * Called by a tile's click handler with the list rebuilt for the new selection.
     */
    public final void submitThemes(java.util.List list) {
        // ListAdapter computes the diff against the current list off the main thread, then
        // dispatches the changes.
        submitList(list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        BaseThemeItemBinding baseThemeItemBinding = (BaseThemeItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_theme_recycler_view, parent, false);
        NullChecks.checkNotNullExpressionValue(baseThemeItemBinding, "binding");
        return new ThemeItemViewHolder(baseThemeItemBinding);
    }
}
