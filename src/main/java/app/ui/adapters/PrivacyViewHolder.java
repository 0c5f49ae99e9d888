/*
 * Holds the data binding of one privacy row and hands the binding's root view to RecyclerView as
 * the item view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextBinding;

public final class PrivacyViewHolder extends RecyclerView.ViewHolder {

    public final TextBinding binding;

    public PrivacyViewHolder(TextBinding textBinding) {
        super(textBinding.getRoot());
        this.binding = textBinding;
    }
}
