package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import com.google.android.material.textfield.TextInputEditText
import dialogs.PlaylistDialogShowListener
import app.media3.MediaUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Asks for a name and creates a playlist of that name, adding the songs in the argument
 * "extra_songs" (an empty list creates an empty playlist). The buttons are set up by
 * PlaylistDialogShowListener (kind 0) once the dialog shows: create goes through
 * DialogActionClickListener, which calls [viewModel]'s addSongsToPlaylist.
 */
class CreatePlaylistDialog : DialogFragment() {
    @JvmField
    val viewModel: Lazy<PlaylistViewModel> = activityViewModel()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Required argument; a missing or mistyped one fails with its key as message
        val songs = requireNotNull(arguments?.get("extra_songs") as? List<Song>) { "extra_songs" }
        val view = layoutInflater.inflate(R.layout.dialog_playlist_name, null, false)
        val playlistView: TextInputEditText = view.findViewById(R.id.playlist_name_input)

        return MediaUtils.createTitledDialogBuilder(this, R.string.create_playlist_title)
            .setView(view)
            .setPositiveButton(R.string.create_action, null)
            .setNegativeButton(R.string.action_cancel, null)
            .create()
            .apply { setOnShowListener(PlaylistDialogShowListener(this, playlistView, this@CreatePlaylistDialog, songs, 0)) }
    }
}
