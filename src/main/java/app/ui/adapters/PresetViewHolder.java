/*
 * Keeps the DualLayoutBinding built in PresetAdapter and uses its ConstraintLayout root as the row
 * view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DualLayoutBinding;

public final class PresetViewHolder extends RecyclerView.ViewHolder {
   public final DualLayoutBinding binding;

   public PresetViewHolder(DualLayoutBinding binding) {
      super(binding.getConstraintRoot());
      this.binding = binding;
   }
}
