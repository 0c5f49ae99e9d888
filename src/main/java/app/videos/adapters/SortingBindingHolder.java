/*
 * ViewHolder for the sort-option rows that keeps their inflated binding and holds its root view as
 * its item view.
 */
package app.videos.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseSortingItemBinding;
import app.dialogs.NullChecks;
import androidx.viewbinding.ViewBinding;

public final class SortingBindingHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public SortingBindingHolder(BaseSortingItemBinding globalBinding) {
        super(globalBinding.getRoot());
        NullChecks.checkNotNull(globalBinding, "globalBinding");

        binding = globalBinding;
    }
}
