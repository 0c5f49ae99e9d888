/*
 * Deletes the songs passed in the "extra_songs" argument and then refreshes the library lists. On
 * Android 11 and up, the system MediaStore delete prompt asks for confirmation, and approving it
 * runs confirmDelete. On older versions the fragment shows its own dialog, whose Delete button
 * calls confirmDelete. confirmDelete deletes the files in a background coroutine. It then asks the
 * activity-scoped LibraryViewModel to reload songs, artists, albums and playlists, and dismisses
 * the fragment.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils as FileMediaUtils
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.LibraryViewModel
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType
import com.gartanex.musicplayer.musicapps.music.databinding.DialogDeleteSongsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import music.remote.MusicPlayerRemote
import app.media3.MediaUtils.createDialogBuilder as materialDialogWithoutTitle

class DeleteSongsDialog : DialogFragment() {
    private lateinit var binding: DialogDeleteSongsBinding
    private var context: Context? = null
    private var activity: Activity? = null
    private lateinit var libraryViewModel: LibraryViewModel


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogDeleteSongsBinding.inflate(layoutInflater)
        context = binding.root.context
        activity = binding.root.context as Activity
        // The view model comes from the host activity rather than this fragment, so the reloads
        // reach the lists held at activity scope.
        libraryViewModel = getActivity()?.getViewModel<LibraryViewModel>() as LibraryViewModel
        val songs = lazy {
            val value = arguments?.get("extra_songs")
            // If the argument is missing or is not a List, this throws IllegalArgumentException
            // with the message "extra_songs".
            requireNotNull(value as? List<Song>) { "extra_songs" }
        }.value


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only Android 11 and up will use this new permission launcher
            val startIntentSenderForResult = registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) {
                // RESULT_OK means the user approved the system delete prompt; any other result
                // closes the dialog without deleting.
                if (it.resultCode == Activity.RESULT_OK) {
                    confirmDelete(
                        songs,
                        this
                    )
                } else {
                    dismiss()
                }
            }
            // On this path the system prompt does the confirming and the binding's buttons go
            // unused; any failure while building or launching the request just dismisses the
            // dialog.
            try {
                activity?.apply {
                    @SuppressLint("NewApi")
                    val deleteRequest = MediaStore.createDeleteRequest(
                        contentResolver, songs.map { FileMediaUtils.getSongFileUri(it.id) }
                    )
                    startIntentSenderForResult.launch(
                        IntentSenderRequest.Builder(deleteRequest.intentSender).build()
                    )
                }
            } catch (e: Exception) {
                dismiss()
            }
        } else {

            binding.cancel.setOnClickListener { dismiss() }

            binding.delete.setOnClickListener {
                confirmDelete(
                    songs,
                    this
                )
            }

            // Below Android 11 the fragment's own confirmation dialog is returned, wired to the
            // listeners above.
            return materialDialogWithoutTitle(this).setView(binding.root).create()
        }

        // Android 11 and up return the default dialog from the superclass while the system prompt
        // handles confirmation.
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * All four list types are reloaded because removing songs can also change the artists, albums
     * and playlists built from them.
     */
    private fun reloadLibrary() {
        libraryViewModel.reload(ReloadType.Songs)
        libraryViewModel.reload(ReloadType.Artists)
        libraryViewModel.reload(ReloadType.Albums)
        libraryViewModel.reload(ReloadType.Playlists)
    }

    companion object {
        const val DEFAULT_CODE = 0

        fun confirmDelete(
            songs: List<Song>,
            dialog: DeleteSongsDialog
        ) {
            // The current-song check runs only for a single song: if it is playing, playback moves
            // to the previous track before the file is removed. Lists of two or more are not
            // checked.
            if (songs.size == 1) {
                val currentSong = songs[0]
                if (MusicPlayerRemote.isCurrentSong(currentSong)) {
                    MusicPlayerRemote.playPrevious()
                }
            }
            // The work runs on an IO-dispatcher scope created here, which is not tied to the
            // fragment's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                // When the fragment is no longer added, deletion is skipped, but the reload and
                // dismiss below still run.
                if (dialog.isAdded) {
                    try {
                        // Deletion errors are only logged; the dialog is dismissed and the lists
                        // reloaded either way, after the deletion.
                        dialog.context?.let { FileMediaUtils.deleteSongs(it, songs) }
                    } catch (e: Exception) {
                        Log.e("DeleteSongsDialog", "onCreateDialog: deletion issue")
                    }
                }
                dialog.reloadLibrary()
                dialog.dismiss()
            }
        }
    }

}
