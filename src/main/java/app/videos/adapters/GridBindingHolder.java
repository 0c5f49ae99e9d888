package app.videos.adapters;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NullChecks;
import u3.a_2;

/**
 * Wraps either video binding; VideoItemAdapter casts every holder it binds to this type.
 */
public final class GridBindingHolder extends RecyclerView.ViewHolder {
    public final a_2 binding;

    public GridBindingHolder(e_2 globalBinding) {
        NullChecks.checkNotNull(globalBinding, "globalBinding");
        super(globalBinding.g);

        binding = globalBinding;
    }
}
