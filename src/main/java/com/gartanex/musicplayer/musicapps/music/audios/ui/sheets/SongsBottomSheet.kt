/*
 * Shows a per-song options sheet for the Song passed under the "song" argument. It fills in the
 * title, artist, album and artwork, then gives each of seven buttons a
 * SongsBottomSheetClickListener holding an index from 0 to 6. Add-to-playlist loads playlists on
 * an IO coroutine, then switches to the main thread and waits for the resumed state before opening
 * AddToPlaylistNewDialog and closing. Details navigates only from four known destinations. Delete
 * opens DeleteSongsDialog; after details or delete the sheet dismisses itself.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.AddToPlaylistNewDialog
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.DeleteSongsDialog
import com.gartanex.musicplayer.musicapps.music.databinding.SongMenuClickSheetBinding
import directions.SongDirections
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import songs.artwork
import androidx.core.os.bundleOf
import org.koin.android.ext.android.get
import data.MediaRepository

class SongsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreate only when arguments exist; without them, the first read in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var song: Song
    /**
     * Non-null only between onCreateView and onDestroyView; clearing it drops the view references
     * once the view is gone.
     */
    private var binding: SongMenuClickSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing "song" entry makes the !! throw, so callers must always supply it.
            song = requireArguments().getParcelable<Song>("song")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SongMenuClickSheetBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.songName.text = song.title
        binding.singerName.text = song.artistName
        binding.songAlbumName.text = song.albumName

        // The default art is shown while the image loads and again if loading fails.
        Glide.with(requireContext()).load(song.artwork).placeholder(R.drawable.default_album_art)
            .error(R.drawable.default_album_art).into(binding.image)

        // The integer tells the shared listener which option was pressed; 2, 5 and 6 match the
        // add-to-playlist, details and delete methods below.
        binding.playNext.setOnClickListener(SongsBottomSheetClickListener(this, 0))
        binding.addToQueue.setOnClickListener(SongsBottomSheetClickListener(this, 1))
        binding.addToPlayList.setOnClickListener(SongsBottomSheetClickListener(this, 2))
        binding.setAsRingtone.setOnClickListener(SongsBottomSheetClickListener(this, 3))
        binding.share.setOnClickListener(SongsBottomSheetClickListener(this, 4))
        binding.detail.setOnClickListener(SongsBottomSheetClickListener(this, 5))
        binding.delete.setOnClickListener(SongsBottomSheetClickListener(this, 6))
    }

    //--------------------- LOAD PLAYLISTS AND LOAD DIALOG SHEET ----------------------
    suspend fun loadPlaylistsAndShow() {
        // Resolved from Koin; this runs on the IO dispatcher when started from
        // loadPlaylistsAndShowInBackground.
        val repository: MediaRepository = get()
        val playlistEntities = repository.loadPlaylistEntities()
        withContext(Dispatchers.Main) {
            // Showing waits until the sheet is resumed, and the isAdded check skips the dialog if
            // the fragment has been removed from its manager.
            lifecycleScope.launchWhenResumed {
                if (isAdded) {
                    // Both lists are wrapped in ArrayList so the bundle can hold them; the song
                    // list always has exactly one entry.
                    AddToPlaylistNewDialog().apply { arguments = bundleOf("extra_playlists" to ArrayList(playlistEntities), "extra_songs" to arrayListOf(song)) }
                        .show(parentFragmentManager, "ADD_PLAYLIST")
                    // The sheet closes once the playlist dialog has been handed to the parent
                    // manager.
                    dismiss()
                }
            }
        }
    }

    /** Add to playlist (option 2): loads the playlists off the main thread, then shows the dialog. */
    fun loadPlaylistsAndShowInBackground() {
        // The load runs on IO so the database read stays off the main thread; loadPlaylistsAndShow
        // switches back to Main before touching the UI.
        CoroutineScope(Dispatchers.IO).launch { loadPlaylistsAndShow() }
    }

    /** Details (option 5), once this sheet is resumed. */
    fun openSongDetailsWhenResumed() {
        lifecycleScope.launchWhenResumed { openSongDetails() }
    }

    /** Delete (option 6), once this sheet is resumed. */
    fun deleteSongWhenResumed() {
        lifecycleScope.launchWhenResumed { deleteSong() }
    }

    fun openSongDetails() {
        // The host must be MainActivity; any other host, or none, makes this cast throw.
        val activity: MainActivity = this.activity as MainActivity
        // If the current destination is, say, a search screen, or there is none, the sheet just
        // closes without navigating.
        if (!(activity.navController.currentDestination?.id == R.id.dashboardFragment || activity.navController.currentDestination?.id == R.id.albumDetailsFragment ||
                    activity.navController.currentDestination?.id == R.id.playlistDetailsFragment || activity.navController.currentDestination?.id == R.id.artistDetailsFragment)) {
            dismiss()
            return
        }
        try {
            // Any exception from navigate is dropped, and the sheet still dismisses below.
            activity.navController.navigate(SongDirections(song))
        } catch (exception: Exception) {
        }
        dismiss()
    }

    fun deleteSong() {
        // The one-song list travels under "extra_songs"; this sheet closes right after the dialog
        // is shown.
        DeleteSongsDialog().apply { arguments = bundleOf("extra_songs" to arrayListOf(song)) }.show(parentFragmentManager, "DELETE_SONGS")
        dismiss()
    }

    companion object {
        const val requestCode = 0
    }
}
