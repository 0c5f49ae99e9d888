/*
 * ViewHolder that keeps the data binding whose root view it holds, exposed as binding for callers
 * to cast and fill.
 */
package app.videos.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NullChecks;
import androidx.viewbinding.ViewBinding;

public final class ListBindingHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public ListBindingHolder(ViewDataBinding globalBinding) {
        super(globalBinding.getRoot());
        NullChecks.checkNotNull(globalBinding, "globalBinding");

        binding = globalBinding;
    }
}
