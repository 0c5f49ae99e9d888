/*
 * Keeps whichever subscription binding PremiumDarkAdapter inflated, with its root as the row view,
 * so binding can branch on its class.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class PremiumDarkViewHolder extends RecyclerView.ViewHolder {
   public final androidx.viewbinding.ViewBinding binding;

   public PremiumDarkViewHolder(androidx.databinding.ViewDataBinding globalBinding) {
      super(globalBinding.getRoot());
      this.binding = globalBinding;
   }
}
