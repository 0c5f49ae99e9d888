/*
 * Keeps the inflated AddPlaylistBinding beside its root view, so AddPlaylistAdapter can bind data
 * into it later.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AddPlaylistBinding;

public final class AddPlaylistViewHolder extends RecyclerView.ViewHolder {
   public final androidx.viewbinding.ViewBinding binding;

   public AddPlaylistViewHolder(AddPlaylistBinding globalBinding) {
      super(globalBinding.getRoot());
      this.binding = globalBinding;
   }
}
