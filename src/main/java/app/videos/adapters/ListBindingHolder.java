package app.videos.adapters;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NullChecks;
import u3.a_2;

/**
 * Same shape as GridBindingHolder: the row view comes from the binding's g field.
 */
public final class ListBindingHolder extends RecyclerView.ViewHolder {
    public final a_2 binding;

    public ListBindingHolder(e_2 globalBinding) {
        NullChecks.checkNotNull(globalBinding, "globalBinding");
        super(globalBinding.g);

        binding = globalBinding;
    }
}
