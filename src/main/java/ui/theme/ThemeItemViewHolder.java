/*
 * Keeps the data binding of a theme row next to its root view, so the adapter can bind models and
 * listeners without looking up views.
 */
package ui.theme;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseThemeItemBinding;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public final BaseThemeItemBinding binding;

    public ThemeItemViewHolder(BaseThemeItemBinding baseThemeItemBinding) {
        super(baseThemeItemBinding.getRoot());
        this.binding = baseThemeItemBinding;
    }
}
