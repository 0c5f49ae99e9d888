/*
 * ViewHolder that stores the data binding it was built from and holds that binding's root view as
 * its item view.
 */
package app.videos.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NullChecks;
import androidx.viewbinding.ViewBinding;

public final class PlainBindingHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public PlainBindingHolder(ViewDataBinding globalBinding) {
        super(globalBinding.getRoot());
        NullChecks.checkNotNull(globalBinding, "globalBinding");

        binding = globalBinding;
    }
}
