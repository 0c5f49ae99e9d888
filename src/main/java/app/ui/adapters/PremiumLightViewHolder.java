package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class PremiumLightViewHolder extends RecyclerView.ViewHolder {
   public final u3.a_2 binding;

   /**
    * Holds either of the two bindings PremiumLightAdapter creates. The bind code tells them apart
    * with instanceof.
    */
   public PremiumLightViewHolder(androidx.databinding.e_2 globalBinding) {
      super(globalBinding.g);
      this.binding = globalBinding;
   }
}
