package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class PremiumPromoViewHolder extends RecyclerView.ViewHolder {
   public final u3.a_2 binding;

   /**
    * Holds either of the two bindings PremiumPromoAdapter creates. The bind code tells them apart
    * with instanceof.
    */
   public PremiumPromoViewHolder(androidx.databinding.e_2 globalBinding) {
      super(globalBinding.g);
      this.binding = globalBinding;
   }
}
