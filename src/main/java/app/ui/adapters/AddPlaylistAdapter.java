/*
 * Shows AddPlaylistModel rows in a RecyclerView. The diff callback is built with type 0, which no
 * switch in MultiTypeDiffCallback names, so subscriptions, videos and strings fall to their
 * default rules and other items compare by equality. onCreateViewHolder inflates item_add_playlist
 * into an AddPlaylistBinding held by AddPlaylistViewHolder. onBindViewHolder writes the model into
 * the binding, refreshes it, then passes the row position and the current listener, which is null
 * until the field is set.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.AddPlaylistModel;

import app.databinding.AddPlaylistBinding;
import app.databinding.AddPlaylistItemBinding;
import dialogs.NewPlaylistArgs;

public final class AddPlaylistAdapter extends ListAdapter {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(0);
   public NewPlaylistArgs listener;

   public AddPlaylistAdapter() {
      super(DIFF_CALLBACK);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AddPlaylistModel model = (AddPlaylistModel)this.getItem(position);
      androidx.viewbinding.ViewBinding binding = ((AddPlaylistViewHolder)holder).binding;
      if (binding instanceof AddPlaylistBinding) {
         AddPlaylistBinding playlistBinding = (AddPlaylistBinding)binding;
         // Casting to AddPlaylistItemBinding exposes the model field and dirty flags; it assumes
         // every inflated binding is that class.
         AddPlaylistItemBinding itemBinding = (AddPlaylistItemBinding)playlistBinding;
         itemBinding.playlistModel = model;
         // The model is written straight into the field, not through a setter, so dirty bit 1 is
         // raised here under the binding's own lock before notifyChange and requestRebind schedule
         // the view refresh.
         synchronized (itemBinding) {
            itemBinding.mDirtyFlags |= 1L;
         }
         itemBinding.notifyChange();
         itemBinding.requestRebind();
         playlistBinding.setPosition(position);
         playlistBinding.setPlaylist(this.listener);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      AddPlaylistBinding binding = (AddPlaylistBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_add_playlist, parent, false);
      return new AddPlaylistViewHolder(binding);
   }
}
