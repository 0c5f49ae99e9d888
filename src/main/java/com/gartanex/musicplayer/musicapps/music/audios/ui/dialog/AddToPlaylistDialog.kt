/*
 * Shows a list dialog for adding songs to a playlist, with a "new playlist" entry followed by
 * every playlist name. Both lists come from the fragment arguments, and the songs and the
 * displayed names are handed to the click listener.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import dialogs.DialogOptionClickListener
import app.media3.MediaUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddToPlaylistDialog : DialogFragment() {
    @JvmField val viewModel = sharedViewModel<PlaylistViewModel>()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Required arguments; a missing or mistyped one fails with its key as message
        val playlists = lazy {
            requireNotNull(arguments?.get("extra_playlists") as? List<PlaylistEntity>) { "extra_playlists" }
        }.value
        val songs = lazy {
            requireNotNull(arguments?.get("extra_songs") as? List<Any>) { "extra_songs" }
        }.value
        // Entry 0 is always the new-playlist label, so playlists Rock and Jazz show as New
        // playlist, Rock, Jazz, and playlist i sits at item i+1.
        val playlistNames =
            arrayListOf(requireContext().resources.getString(R.string.action_new_playlist))
                .apply { addAll(playlists.map { it.playlistName }) }

        return MediaUtils.createTitledDialogBuilder(this, R.string.add_playlist_title)
            .setItems(
                playlistNames.toTypedArray(),
                DialogOptionClickListener(
                    this,
                    songs,
                    playlistNames,
                    INITIAL_INDEX
                ),
            )
            .setNegativeButton(R.string.action_cancel, null)
            .create()
            .apply { MediaUtils.attachShowListener(this) }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
