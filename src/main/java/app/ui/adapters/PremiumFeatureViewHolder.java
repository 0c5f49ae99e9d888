package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FeatureItemBindingBase;

public final class PremiumFeatureViewHolder extends RecyclerView.ViewHolder {
   public final u3.a_2 binding;

   /**
    * The binding is kept so the adapter can cast it to FeatureItemBinding.
    */
   public PremiumFeatureViewHolder(FeatureItemBindingBase globalBinding) {
      super(globalBinding.g);
      this.binding = globalBinding;
   }
}
