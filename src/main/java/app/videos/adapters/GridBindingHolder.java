/*
 * ViewHolder that keeps the data binding whose root view it holds; VideoItemAdapter uses it for
 * both of its layouts and casts binding.
 */
package app.videos.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NullChecks;
import androidx.viewbinding.ViewBinding;

public final class GridBindingHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public GridBindingHolder(ViewDataBinding globalBinding) {
        super(globalBinding.getRoot());
        NullChecks.checkNotNull(globalBinding, "globalBinding");

        binding = globalBinding;
    }
}
