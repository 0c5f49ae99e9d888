package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import com.google.android.material.textfield.TextInputEditText
import dialogs.PlaylistDialogShowListener
import app.media3.MediaUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Renames the playlist passed (as the PlaylistEntity itself) under "extra_playlist_id". The field
 * starts with the current name. The buttons are set up by PlaylistDialogShowListener (kind 1) once
 * the dialog shows: rename goes through DialogActionClickListener, which calls [viewModel]'s
 * renamePlaylist.
 */
class RenamePlaylistDialog : DialogFragment() {
    @JvmField
    val viewModel: Lazy<PlaylistViewModel> = activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val playlistEntity = requireNotNull(requireArguments().getParcelable<PlaylistEntity>("extra_playlist_id")) { "extra_playlist_id" }
        val view = layoutInflater.inflate(R.layout.dialog_playlist_name, null, false)
        val inputEditText: TextInputEditText = view.findViewById(R.id.playlist_name_input)
        inputEditText.setText(playlistEntity.playlistName)

        return MediaUtils.createTitledDialogBuilder(this, R.string.rename_playlist_title)
            .setView(view)
            .setPositiveButton(R.string.rename_action, null)
            .setNegativeButton(R.string.action_cancel, null)
            .create()
            .apply { setOnShowListener(PlaylistDialogShowListener(this, inputEditText, this@RenamePlaylistDialog, playlistEntity, 1)) }
    }
}
