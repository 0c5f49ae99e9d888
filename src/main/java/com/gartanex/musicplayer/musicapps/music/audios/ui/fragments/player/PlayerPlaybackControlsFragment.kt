/*
 * Hosts the player screen's playback controls: it inflates the view binding, hands its views to
 * the base controls class through the getters, and wires buttons and swipe gestures to player
 * actions. The base class's refresh callbacks route into the update methods, which read the
 * current song and play state from MusicPlayerRemote and redraw the icons, artwork, titles and
 * optional file details. Favourite checks and toggles query the playlist repository in an IO
 * coroutine on the fragment's lifecycleScope, then switch to Main for UI work. The binding exists
 * only between onCreateView and onDestroyView, and most accessors use !!, so they throw outside
 * that window.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import extensions.setOnClickAction
import com.bumptech.glide.Glide
import com.google.android.material.slider.Slider
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.SleepTimerDialog
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsPlayerControlsFragment
import com.gartanex.musicplayer.musicapps.music.databinding.FragmentPlayerPlaybackControlsBinding
import covers.ArtworkRequestListener
import gestures.GestureTouchListener
import images.ImageLoading
import music.remote.MusicPlayerRemote
import app.common.AppPrefs
import songs.artwork
import songs.getSongEntity
import utils.showToast
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO

class PlayerPlaybackControlsFragment : AbsPlayerControlsFragment() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Replaced with a new instance on every onViewCreated; nothing else in this class reads it.
     */
    @JvmField var equalizerDialog: SleepTimerDialog? = null
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the view
     * exists.
     */
    @JvmField var binding: FragmentPlayerPlaybackControlsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerPlaybackControlsBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun getPositionTextView(): TextView =
        binding!!.songCurrentProgress
    override fun getDurationTextView(): TextView =
        binding!!.songTotalTime
    /**
     * The only view getter that returns a nullable value, so the base class gets null instead of
     * an exception after the view is gone.
     */
    override fun getProgressSlider(): Slider? =
        binding?.progressSlider
    override fun getRepeatButton(): AppCompatImageButton =
        binding!!.repeatButton
    override fun getNextButton(): ImageButton =
        binding!!.nextButton
    override fun getPreviousButton(): ImageButton =
        binding!!.previousButton


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later !! access in this
        // class throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Several buttons share one listener class, and the integer passed with each selects that
        // button's action inside PlayerControlsClickListener.
        binding!!.playPauseButton.setOnClickListener(PlayerControlsClickListener(this, 2))
        binding!!.favouriteButton.setOnClickListener(PlayerControlsClickListener(this, 0))
        binding!!.nowPlayingQueue.setOnClickListener(PlayerControlsClickListener(this, 3))
        equalizerDialog = SleepTimerDialog(requireContext(), requireActivity())
        binding!!.equalizerButton.setOnClickAction {
            val navController = mainActivity().navController
            val currentDest = navController.currentDestination
            // Skip navigation when the equalizer is already shown
            if (currentDest?.id != R.id.fragmentEqualizer) {
                // Navigation failures are swallowed, so a failed tap does nothing.
                try {
                    navController.navigate(
                        ActionOnlyNavDirections(R.id.action_global_fragmentEqualizer)
                    )
                } catch (e: Exception) {
                }
            }

        }
        binding!!.sleepTimerButton.setOnClickListener(PlayerControlsClickListener(this, 1))

        // The gesture callback's flag picks the direction: true skips forward through the service,
        // which does nothing while the service is null, and false plays the previous song.
        binding!!.image.setOnTouchListener(
            GestureTouchListener(mainActivity()) { negative ->
                if (negative)
                    MusicPlayerRemote.musicService?.playNextSong()
                else
                    MusicPlayerRemote.playPrevious()
            }
        )
        // Same handling as the cover, so swipes work whichever of the two views
        // setAnimationVisible is showing.
        binding!!.playerAnimation.setOnTouchListener(
            GestureTouchListener(mainActivity()) { negative ->
                if (negative)
                    MusicPlayerRemote.musicService?.playNextSong()
                else
                    MusicPlayerRemote.playPrevious()
            }
        )
    }


    override fun refreshAll() {
        updatePlayPauseIcon()
        updateRepeatIcon()
        updateSong()
        updateIsFavorite()
    }

    /**
     * Only the repeat icon depends on the playback state here; the play/pause icon has its own
     * callback.
     */
    override fun refreshPlaybackState() {
        updateRepeatIcon()
    }

    override fun refreshFavorite() {
        updateIsFavorite()
    }

    override fun refreshPlayPauseIcon() {
        updatePlayPauseIcon()
    }

    /**
     * The favourite state is refreshed with the song because the lookup is keyed by the current
     * song's id.
     */
    override fun refreshSongDetails() {
        updateSong()
        updateIsFavorite()
    }

    override fun onPlaybackCleared() {

    }

    /** Shows the playback animation instead of the cover artwork when [showAnimation] is true. */
    fun setAnimationVisible(showAnimation: Boolean) {
        // The isAdded check and the catch keep late calls, including one after the binding is
        // cleared, from crashing; the cover is made INVISIBLE, so it keeps its layout space, while
        // the background container is removed with GONE.
        try {
            if (isAdded) {
                if (showAnimation) {
                    binding!!.image.visibility = View.INVISIBLE
                    binding!!.playerAnimation.visibility = View.VISIBLE
                    binding!!.rlCoverBgContainer.visibility = View.GONE
                } else {
                    binding!!.image.visibility = View.VISIBLE
                    binding!!.playerAnimation.visibility = View.INVISIBLE
                    binding!!.rlCoverBgContainer.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
    }

    fun updatePlayPauseIcon() {
        if (MusicPlayerRemote.isPlaying) {
            binding!!.playPauseButton.setImageResource(R.drawable.ic_pause_icon)
        } else {
            binding!!.playPauseButton.setImageResource(R.drawable.ic_play_icon)
        }
    }

    fun updateIsFavorite() {
        // The coroutine is tied to the fragment's lifecycle, and the repository lookup runs off
        // the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val plViewModel = getPlaylistViewModel()
            val repository = plViewModel.repository
            val isFavorite =
                repository.playlistRepository.isFavoriteSong(repository.context, MusicPlayerRemote.currentSong.id)
            withContext(Dispatchers.Main) {
                // The view may already be destroyed when the lookup finishes
                binding?.favouriteButton?.setImageResource(
                    if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
                )
            }
        }
    }

    fun updateSong() {
        val song = MusicPlayerRemote.currentSong

        Log.d("TestingAnimation", "updateSong: ")

        try {
            val artworkUri = song.artwork.toString().toUri()
            // This load is bound to the fragment's lifecycle and reports its outcome to
            // ArtworkRequestListener; the second load into ivCoverImage uses the same URI with no
            // listener.
            Glide.with(this)
                .load(artworkUri)
                .listener(ArtworkRequestListener(this))
                .into(binding!!.image)

            Glide.with(binding!!.ivCoverImage)
                .load(artworkUri)
                .into(binding!!.ivCoverImage)

            ImageLoading.loadResourceImage(binding!!.ivCoverBackground, R.drawable.bg_anim_screen)
            try {
                // The animation drawable reflects the play state at this call only.
                if (MusicPlayerRemote.isPlaying) {
                    Log.d("TestingAnimation", "updateSong: Song Playing")
                    ImageLoading.loadResourceImage(binding!!.playerAnimation, R.drawable.player_anim_play)
                } else {
                    Log.d("TestingAnimation", "updateSong: Song Not Playing")
                    ImageLoading.loadResourceImage(binding!!.playerAnimation, R.drawable.player_anim_pause)
                }
            } catch (_: Exception) {

            }
        } catch (e: Exception) {
            // Any failure while setting up artwork loading falls back to showing the animation
            // instead of the cover.
            setAnimationVisible(true)
        }

        binding!!.title.text = song.title
        binding!!.text.text = song.artistName
        // The details line is shown only when the extra_song_info preference is on; it defaults to
        // off.
        if (AppPrefs.preferences.getBoolean("extra_song_info", false)) {
            val file = File(song.data)
            if (file.exists()) {
                try {
                    // Builds "EXT • bitrate kb/s • rate kHz"; for example, an mp3 file with a 320
                    // bitrate and a 44100 sample rate gives "MP3 • 320 kb/s • 44.1 kHz", since
                    // 44100 / 1000.0 = 44.1.
                    val header = AudioFileIO.read(File(song.data)).audioHeader
                    binding!!.songInfo.text =
                        (MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(
                            Uri.fromFile(file).toString(), "utf-8"
                        )).uppercase(Locale.ROOT) + " • " + header.bitRate + " kb/s • " + (header.sampleRate.toInt()
                            / 1000.0).toFloat() + " kHz")
                } catch (ignored: Exception) {
                    // A read or parse failure shows " - ", while a missing file shows "-".
                    binding!!.songInfo.text = " - "
                }
            } else {
                binding!!.songInfo.text = "-"
            }
            binding!!.songInfo.visibility = View.VISIBLE
        } else {
            binding!!.songInfo.visibility = View.GONE
        }


    }

    /**
     * Adds the song to the Favorites playlist, or removes it, depending on its current membership.
     */
    fun toggleFavorite(song: Song) {
        lifecycleScope.launch(Dispatchers.IO) {

            val plViewModel = getPlaylistViewModel()
            val repository = plViewModel.repository

            // Finds the playlist by its localized name, creating it if it does not exist, so the
            // song entity can carry its playlist id.
            val favoritePlaylist = repository.playlistRepository.getOrCreatePlaylist(
                repository.context.getString(R.string.favorites)
            )
            val favorites = song.getSongEntity(favoritePlaylist.playlistId)

            val isFavouriteSong = repository.playlistRepository.isFavoriteSong(repository.context, song.id)
            if (!isFavouriteSong) {
                // Adds the song through the view model's addNowPlaying, passing a one-entry list
                // built for the favourites playlist.
                plViewModel.addNowPlaying(
                    listOf(song.getSongEntity(favoritePlaylist.playlistId))
                )
                withContext(Dispatchers.Main) {
                    showToast(getString(R.string.action_add_to_favorites))

                }
            } else {
                repository.removeFromFavorite(favorites)
                withContext(Dispatchers.Main) {
                    showToast(getString(R.string.action_remove_from_favorites))
                }
            }
            // Playlists are reloaded and the broadcast is sent after either branch, so listeners
            // see the change whether the song was added or removed.
            plViewModel.reload(ReloadType.Playlists)
            requireContext().sendBroadcast(Intent("com.gartanex.musicplayer.musicapps.music.favoritestatechanged"))
        }
    }
}
