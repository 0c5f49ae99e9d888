/*
 * Binds one row of an add-to-playlist list. The row's single title TextView shows the playlist
 * name, icon, text colour and background tint, and a tap either opens a create-playlist dialog or
 * adds songs to an existing playlist. Setters mark bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the lock and updates only the views they
 * cover. The click path reads the playlist arguments and position stored by the setters, so both
 * must be set before the row is tapped.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.AddPlaylistModel;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.AddToPlaylistNewDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.CreatePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;

import java.util.List;

import androidx.core.content.ContextCompat;
import dialogs.NewPlaylistArgs;
import kotlin.Pair;
import callbacks.CallbackListener;
import callbacks.ClickHandler;
import app.ui.ViewTintUtils;

public final class AddPlaylistItemBinding extends AddPlaylistBinding implements ClickHandler {
    /**
     * Bit set of pending changes: 2 marks a new playlist, 4 a new position and 8 a full
     * invalidation, while executeBindings also reacts to bit 1.
     */
    public long mDirtyFlags;
    public final CallbackListener callback;

    public AddPlaylistItemBinding(View root) {
        // The root is mapped into a one-slot array, and slot 0, the root itself, is handed to the
        // base class as the title view, so the layout's root must be a TextView.
        super(null, root, (TextView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        // Starts with every bit set; invalidateAll below replaces that with bit 8.
        this.mDirtyFlags = -1L;
        this.titleView.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Built once, wrapping this binding as its ClickHandler; it is attached to the title view
        // on the first full rebind.
        this.callback = new CallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localMDirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means changes flagged while the
            // views are being updated land in a fresh set and cause another pass instead of being
            // lost.
            localMDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddPlaylistModel model = this.playlistModel;
        // Text, colour, icon and tint depend on bit 1 or bit 8. After invalidateAll the flags are
        // 8, and 8 & 9 = 8, so they are refreshed; after only setPosition they are 4, and 4 & 9 =
        // 0, so nothing here changes.
        long modelDirtyFlags = localMDirtyFlags & 9L;
        boolean firstItem = false;
        int colorText = 0;
        int backgroundColor;
        String playlistModelPlaylistName;
        int playlistModelImage;
        if (modelDirtyFlags != 0L) {
            if (model != null) {
                firstItem = model.getFirstItem();
                backgroundColor = model.getColor();
                playlistModelPlaylistName = model.getPlaylistName();
                playlistModelImage = model.getImage();
            } else {
                // With no model the row gets no text, drawable resource 0 and tint 0, and
                // firstItem stays false.
                playlistModelPlaylistName = null;
                playlistModelImage = 0;
                backgroundColor = 0;
            }
            if (modelDirtyFlags != 0L) {
                localMDirtyFlags |= firstItem ? 32L : 16L;
            }
            // The first row is drawn in the orange colour and every other row in colorPlaylist,
            // resolved from resources through the title view.
            colorText = ViewDataBinding.getColorFromResource(this.titleView, firstItem ? R.color.orange : R.color.colorPlaylist);
        } else {
            playlistModelPlaylistName = null;
            playlistModelImage = 0;
            backgroundColor = 0;
        }

        if ((9L & localMDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, playlistModelPlaylistName);
            this.titleView.setTextColor(colorText);
            TextView titleView = this.titleView;
            Context context = titleView.getContext();
            // The playlist image goes on the start edge, so it sits on the right in right-to-left
            // layouts.
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, playlistModelImage), null, null, null);
            ViewTintUtils.setBackgroundTintColor(this.titleView, backgroundColor);
        }
        // The click callback is attached only on a full invalidation, since the callback object
        // never changes after construction.
        if ((localMDirtyFlags & 8L) != 0L) {
            CardBindingAdapters.setCallback(this.titleView, this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void setPlaylist(NewPlaylistArgs playlist) {
        // Bit 2 is outside both masks used in executeBindings, so a new playlist changes no view;
        // it is read only when the row is clicked.
        this.selectedPlaylist = playlist;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setPosition(Integer position) {
        // Like the playlist, the position only feeds onClick; bit 4 triggers no view update.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    public final void onClick() {
        NewPlaylistArgs playlist = this.selectedPlaylist;
        Integer position = this.position;
        boolean selectedPlaylist = playlist != null;
        // Without playlist arguments a tap does nothing, not even closing the dialog.
        if (selectedPlaylist) {
            // position is unboxed here, so a tap while a playlist is set also needs a non-null
            // position.
            int index = position;
            List playlistSongs = playlist.songs;
            AddToPlaylistNewDialog dialog = playlist.dialog;
            // the first entry opens the create-playlist dialog
            if (index == 0) {
                CreatePlaylistDialog createDialog = new CreatePlaylistDialog();
                // The songs reach the new dialog through its arguments bundle under the key
                // extra_songs.
                createDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("extra_songs", playlistSongs)));
                createDialog.show(dialog.requireActivity().getSupportFragmentManager(), "Dialog");
            } else {
                PlaylistViewModel viewModel = (PlaylistViewModel) dialog.viewModel.getValue();
                Context context = dialog.requireContext();
                // Row N adds the songs to playlistNames.get(N), so the names list is indexed like
                // the rows; for example, tapping row 3 uses the name at index 3.
                viewModel.addSongsToPlaylist(context, (String) playlist.playlistNames.get(index), playlistSongs);
            }
            // The hosting dialog is dismissed on both paths, after the create dialog is shown or
            // the songs are handed to the view model.
            dialog.dismiss();
        }
    }
}
