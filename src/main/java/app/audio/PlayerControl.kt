package app.audio

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The audio player of the music service: one ExoPlayer that holds the current track and, once
 * prepared, the next one, so the next track starts without a gap.
 */
class PlayerControl(context: Context, private val callbacks: Callbacks) {

    interface Callbacks {
        /** The player moved on to the prepared next track by itself. */
        fun onTrackWentToNext()

        /** The last track in the player ended. */
        fun onTrackEnded()

        fun onPlayStateChanged(isPlaying: Boolean)

        fun onPlayerError()
    }

    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build(),
            true
        )
        .setHandleAudioBecomingNoisy(true)
        .build()

    var isInitialized = false
        private set

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    // The finished track is dropped, so index 0 is always the playing track.
                    if (exoPlayer.currentMediaItemIndex > 0) exoPlayer.removeMediaItem(0)
                    callbacks.onTrackWentToNext()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) callbacks.onTrackEnded()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                callbacks.onPlayStateChanged(isPlaying)
            }

            override fun onPlayerError(error: PlaybackException) {
                isInitialized = false
                callbacks.onPlayerError()
            }
        })
    }

    /** Loads the track at path; returns false when it cannot be opened. */
    fun setDataSource(path: String): Boolean {
        isInitialized = false
        return try {
            exoPlayer.setMediaItem(MediaItem.fromUri(toUri(path)))
            exoPlayer.prepare()
            isInitialized = true
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Queues the next track behind the current one; null removes it. */
    fun setNextDataSource(path: String?) {
        while (exoPlayer.mediaItemCount > exoPlayer.currentMediaItemIndex + 1) {
            exoPlayer.removeMediaItem(exoPlayer.mediaItemCount - 1)
        }
        if (path != null) {
            try {
                exoPlayer.addMediaItem(MediaItem.fromUri(toUri(path)))
            } catch (_: Exception) {
            }
        }
    }

    private fun toUri(path: String): Uri =
        if (path.startsWith("content://") || path.startsWith("file://")) Uri.parse(path) else Uri.fromFile(java.io.File(path))

    fun start(): Boolean {
        if (!isInitialized) return false
        exoPlayer.play()
        return true
    }

    fun pause(): Boolean {
        exoPlayer.pause()
        return true
    }

    fun stop() {
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        isInitialized = false
    }

    fun release() {
        stop()
        exoPlayer.release()
    }

    fun isPlaying(): Boolean = isInitialized && exoPlayer.isPlaying

    fun duration(): Int =
        if (!isInitialized || exoPlayer.duration == C.TIME_UNSET) -1 else exoPlayer.duration.toInt()

    fun position(): Int = if (!isInitialized) -1 else exoPlayer.currentPosition.toInt()

    fun seek(whereto: Int): Int {
        exoPlayer.seekTo(whereto.toLong())
        return whereto
    }

    /** The index of the prepared next track in the player, or -1 when none is prepared. */
    fun nextIndex(): Int = exoPlayer.nextMediaItemIndex

    fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    val audioSessionId: Int
        get() = exoPlayer.audioSessionId
}
