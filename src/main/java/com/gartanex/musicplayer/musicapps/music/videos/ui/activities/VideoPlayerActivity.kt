/*
 * Plays the device's videos full screen with an ExoPlayer and pauses any music that is playing
 * first. onCreate reads the start index and folder choice from the intent. The lifecycle callbacks
 * then build and release the player at points that depend on the API level. releasePlayer saves
 * the position, item index and play state in fields, and initializePlayer seeks back to them, so
 * playback resumes where it stopped. The playlist comes from the VideosViewModel held by
 * diComponent: either every video, or one folder's videos.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.activities

import app.actions.ActionClickListener
import analytics.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.base.BaseActivity
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.VideosViewModel
import app.databinding.BaseVideoPlayerBinding
import videos.di.VideosDependencies
import music.remote.MusicPlayerRemote
import app.video.VideoControllerVisibilityListener
import app.video.VideoPlayerListener

class VideoPlayerActivity : BaseActivity() {
    /**
     * Resume point in milliseconds. releasePlayer takes it from the old player and seekTo uses it
     * for the next one; it starts at 0.
     */
    private var playbackPosition = DEFAULT_VALUE.toLong()
    /**
     * Set first from the exo_track_position extra, then overwritten by releasePlayer with the item
     * that was playing.
     */
    private var mediaItemIndex = DEFAULT_VALUE
    private var isFromExoFolder = false
    private var folderName = ""
    /**
     * Carried across player instances, so a paused video stays paused after the player is rebuilt.
     */
    var playWhenReady = true
    var player: ExoPlayer? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Builds a fresh player, fills its playlist, restores the index and position, and only then
     * stores it in the player field and attaches the listener.
     */
    private fun initializePlayer() {
        val builder = ExoPlayer.Builder(
            this
        )
        // A builder may only be used once
        val player = builder.build()
        with(binding as BaseVideoPlayerBinding) {
            playerView.player = player
        }

        val videoMediaItems: VideosDependencies = diComponent
        val videosViewModel: VideosViewModel = videoMediaItems.videosViewModel

        // Not from a folder, or a folder with an empty name, gives all videos; a known folder name
        // gives a copy of that folder's list.
        if (!isFromExoFolder) {
            val allMediaItems = ArrayList<MediaItem>()
            allMediaItems.addAll(videosViewModel.allMediaItems)
            player.addMediaItems(allMediaItems)
        } else {
            if (folderName.isNotEmpty()) {
                // Falls back to all videos when the folder is unknown
                val mediaItems =
                    (videosViewModel.mediaItemsByFolder[folderName]?.let {
                        ArrayList(it)
                    } ?: (ArrayList<MediaItem>().also { mediaItems ->
                        mediaItems.addAll(videosViewModel.allMediaItems)
                    }))
                player.addMediaItems(mediaItems)
            } else {
                val allMediaItems = ArrayList<MediaItem>()
                allMediaItems.addAll(videosViewModel.allMediaItems)
                player.addMediaItems(allMediaItems)
            }
        }

        // Example: index 2 and position 15000 start the third video 15 s in. If seeking throws,
        // the retry prepares without seeking, so playback starts at the player's default position.
        try {
            // Loops the current video instead of moving on to the next one.
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.playWhenReady = playWhenReady
            player.seekTo(mediaItemIndex, playbackPosition)
            player.prepare()
        } catch (e: Exception) {
            AnalyticsLogger.logException("initializePlayerTAG", e)
            try {
                player.playWhenReady = playWhenReady
                player.prepare()
            } catch (e2: Exception) {
                AnalyticsLogger.logException("initializePlayerTAG", e2)
            }
        }
        this.player = player
        player.addListener(
            VideoPlayerListener(this)
        )
    }

    private fun releasePlayer() {
        // Keeps the playback state so a new player can resume from it
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            mediaItemIndex = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        // Cleared even when no player existed, so onResume sees null and builds one.
        player = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Pauses music playback so that only the video's sound plays.
        if (MusicPlayerRemote.isPlaying) {
            MusicPlayerRemote.pausePlayback()
        }

        (binding as BaseVideoPlayerBinding).controlLayout
            .setOnClickListener(ActionClickListener(this, 3))

        (binding as BaseVideoPlayerBinding).playerView.setControllerVisibilityListener(
            VideoControllerVisibilityListener(this)
        )

        // Read in onCreate, before onStart or onResume builds the first player that uses them.
        mediaItemIndex = intent.getIntExtra("exo_track_position", DEFAULT_VALUE)
        isFromExoFolder = intent.getBooleanExtra("is_from_exo_folder", false)
        folderName = intent.getStringExtra("exo_folder_name") ?: ""
        AnalyticsLogger.logScreen("VideoPlayerScreen")
    }

    public override fun onPause() {
        super.onPause()
        // Up to API 23 the player lives from onResume to onPause; above 23 it lives from onStart
        // to onStop.
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false
        val window: Window = this.window
        with(binding as BaseVideoPlayerBinding) {
            val playerView: PlayerView = this.playerView
            val mediaHelpers: WindowInsetsControllerCompat = when {
                Build.VERSION.SDK_INT >= 30 -> {
                    WindowInsetsControllerCompat(window, playerView)
                }

                Build.VERSION.SDK_INT >= 26 -> {
                    WindowInsetsControllerCompat(window, playerView)
                }

                else -> {
                    WindowInsetsControllerCompat(window, playerView)
                }
            }

            // Hides the status and navigation bars; a swipe shows them for a short time.
            mediaHelpers.hide(
                WindowInsetsCompat.Type.systemBars()
            )
            mediaHelpers.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Above 23, onStart has already built a player, so this branch only runs there when
            // none exists.
            if (Build.VERSION.SDK_INT <= 23 || player == null) {
                initializePlayer()
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > 23) {
            initializePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            releasePlayer()
        }
    }
}
