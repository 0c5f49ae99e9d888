package app.videos.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseSortingItemBinding;
import app.dialogs.NullChecks;
import u3.a_2;

/**
 * Holds the sort-row binding; SortingAdapter casts every holder it binds to this type.
 */
public final class SortingBindingHolder extends RecyclerView.ViewHolder {
    public final a_2 binding;

    public SortingBindingHolder(BaseSortingItemBinding globalBinding) {
        NullChecks.checkNotNull(globalBinding, "globalBinding");
        super(globalBinding.g);

        binding = globalBinding;
    }
}
