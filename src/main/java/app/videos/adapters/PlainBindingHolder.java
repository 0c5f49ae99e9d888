package app.videos.adapters;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NullChecks;
import u3.a_2;

/**
 * Holds a binding; the row view passed to super comes from the binding's g field.
 */
public final class PlainBindingHolder extends RecyclerView.ViewHolder {

    public final a_2 binding;

    public PlainBindingHolder(e_2 globalBinding) {
        // Checked first so a null binding fails with its name rather than at g.
        NullChecks.checkNotNull(globalBinding, "globalBinding");
        super(globalBinding.g);

        binding = globalBinding;
    }
}
