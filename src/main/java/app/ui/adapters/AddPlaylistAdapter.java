package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p0_2;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.AddPlaylistModel;

import app.databinding.AddPlaylistBinding;
import app.databinding.AddPlaylistItemBinding;
import dialogs.NewPlaylistArgs;

public final class AddPlaylistAdapter extends p0_2 {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(0);
   public NewPlaylistArgs listener;

   public AddPlaylistAdapter() {
      super(DIFF_CALLBACK);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The item from b is cast to AddPlaylistModel, so every submitted item must be one.
      AddPlaylistModel model = (AddPlaylistModel)this.b(position);
      u3.a_2 binding = ((AddPlaylistViewHolder)holder).binding;
      // A holder with any other binding type is left unbound.
      if (binding instanceof AddPlaylistBinding) {
         AddPlaylistBinding playlistBinding = (AddPlaylistBinding)binding;
         AddPlaylistItemBinding itemBinding = (AddPlaylistItemBinding)playlistBinding;
         itemBinding.model = model;
         // Bit 0 is ORed in under the binding's monitor, so bits already set are kept. t and P run
         // only after it.
         synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 1L;
         }
         itemBinding.t();
         itemBinding.P();
         // Position and listener are set on every bind because holders are reused across rows.
         playlistBinding.setPosition(position);
         playlistBinding.setPlaylist(this.listener);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      AddPlaylistBinding binding = (AddPlaylistBinding)androidx.databinding.b_2.c(inflater, R.layout.item_add_playlist, parent);
      return new AddPlaylistViewHolder(binding);
   }
}
