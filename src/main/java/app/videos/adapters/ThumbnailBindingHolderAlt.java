package app.videos.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseAdsHolderBinding;

/**
 * ViewHolder that keeps a BaseAdsHolderBinding and uses that binding's root as its item view.
 */
public final class ThumbnailBindingHolderAlt extends RecyclerView.ViewHolder {

    public final BaseAdsHolderBinding binding;

    public ThumbnailBindingHolderAlt(BaseAdsHolderBinding binding) {

        super(binding.getRoot());

        this.binding = binding;
    }
}
