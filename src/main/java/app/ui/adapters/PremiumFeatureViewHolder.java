/*
 * Keeps a FeatureItemBindingBase and uses its root as the row view; PremiumFeatureAdapter later
 * checks and casts this binding to fill in a feature.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FeatureItemBindingBase;

public final class PremiumFeatureViewHolder extends RecyclerView.ViewHolder {
   public final androidx.viewbinding.ViewBinding binding;

   public PremiumFeatureViewHolder(FeatureItemBindingBase globalBinding) {
      super(globalBinding.getRoot());
      this.binding = globalBinding;
   }
}
