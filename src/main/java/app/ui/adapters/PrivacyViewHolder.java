package app.ui.adapters;

import androidx.recyclerview.widget.f2_2;

import app.databinding.TextBinding;

public final class PrivacyViewHolder extends f2_2 {

    /**
     * Kept so the adapter can set the item on every bind.
     */
    public final TextBinding binding;

    public PrivacyViewHolder(TextBinding textBinding) {
        super(textBinding.g);
        this.binding = textBinding;
    }
}
