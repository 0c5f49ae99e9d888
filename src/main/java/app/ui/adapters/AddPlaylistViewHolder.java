package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AddPlaylistBinding;

public final class AddPlaylistViewHolder extends RecyclerView.ViewHolder {
   public final u3.a_2 binding;

   /**
    * The binding is kept so onBindViewHolder can cast it back to AddPlaylistBinding.
    */
   public AddPlaylistViewHolder(AddPlaylistBinding globalBinding) {
      super(globalBinding.g);
      this.binding = globalBinding;
   }
}
