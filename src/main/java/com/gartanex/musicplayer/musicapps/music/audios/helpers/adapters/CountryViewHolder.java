package com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel;

import app.databinding.CountryItemBaseBinding;
import app.ui.adapters.CountryAdapter;

/**
 * Row holder of CountryAdapter. A tap on the row hands the row's current country to the adapter's
 * listener; the position is read at click time, so a recycled row always reports its own item.
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final CountryAdapter adapter;
    public final CountryItemBaseBinding binding;

    public CountryViewHolder(CountryAdapter adapter, CountryItemBaseBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            // NO_POSITION (-1) while the row is being removed or not laid out yet.
            if (position > -1 && position < adapter.getItemCount()) {
                adapter.listener.onCountrySelected((CountryModel) adapter.getCurrentList().get(position));
            }
        });
    }
}
