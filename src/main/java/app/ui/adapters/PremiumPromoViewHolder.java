/*
 * Keeps the binding PremiumPromoViewHolder was built with, with its root as the row view, for
 * PremiumPromoAdapter to branch on.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class PremiumPromoViewHolder extends RecyclerView.ViewHolder {
   public final androidx.viewbinding.ViewBinding binding;

   public PremiumPromoViewHolder(androidx.databinding.ViewDataBinding globalBinding) {
      super(globalBinding.getRoot());
      this.binding = globalBinding;
   }
}
