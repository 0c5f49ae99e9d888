/*
 * Builds the confirmation dialog for deleting the playlists passed in the fragment arguments, with
 * a message that depends on how many there are. Both buttons are created with no click handler.
 * Their actions are attached by DeletePlaylistShowListener when the dialog shows, because an
 * AlertDialog's buttons exist only after show. The listener gets the dialog, this fragment and the
 * playlist list.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import dialogs.DeletePlaylistShowListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Asks before deleting the playlists in the argument "extra_playlist". The buttons are set up by
 * DeletePlaylistShowListener once the dialog shows: delete goes through RatingDialogClickListener.
 */
class DeletePlaylistDialog : DialogFragment() {
    /**
     * The view model is scoped to the activity, so it is the same instance the other screens of
     * that activity use; it is resolved only on first read.
     */
    val playlistViewModelLazy: Lazy<PlaylistViewModel> = activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The argument list must be present, since a missing list cannot be cast to a non-null
        // List.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val playlists = requireArguments().getParcelableArrayList<PlaylistEntity>("extra_playlist") as List<PlaylistEntity>
        // One playlist named "Road" gives the message naming "Road"; three playlists give the
        // count form with 3, and an empty list gives the count form with 0.
        val message = if (playlists.size == 1) getString(R.string.delete_playlist_x, playlists[0].playlistName)
            else getString(R.string.delete_x_playlists, playlists.size)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_playlist_title)
            .setMessage(message)
            .setPositiveButton(R.string.delete_action, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The show listener replaces the default button handling once the buttons exist.
        dialog.setOnShowListener(DeletePlaylistShowListener(dialog, this, playlists))
        return dialog
    }
}
