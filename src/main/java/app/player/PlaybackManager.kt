package app.player

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import app.audio.PlayerControl
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song

/**
 * Owns the service's player and media session: opens tracks, prepares the next one, and keeps the
 * session's queue.
 */
class PlaybackManager(context: Context, callbacks: PlayerControl.Callbacks) {

    @JvmField
    var player: PlayerControl? = PlayerControl(context, callbacks)

    /** The player that reports positions and the next index. */
    val playback: PlayerControl?
        get() = player

    val mediaSession: MediaSessionCompat = MediaSessionCompat(context, "MusicService")

    val isPlaying: Boolean
        get() = player?.isPlaying() == true

    /** Opens song and tells completion whether it could be opened. */
    fun setDataSource(song: Song, completion: (Boolean) -> Unit) {
        val opened = player?.setDataSource(song.data) ?: false
        completion(opened)
    }

    fun setNextDataSource(song: Song?) {
        player?.setNextDataSource(song?.data)
    }

    fun play(): Boolean = player?.start() ?: false

    fun pause(): Boolean = player?.pause() ?: false

    /** Stops the player; it stays usable for the next setDataSource. */
    fun stopPlayback() {
        player?.stop()
    }

    fun position(): Int = player?.position() ?: -1

    fun duration(): Int = player?.duration() ?: -1

    fun seek(millis: Int): Int = player?.seek(millis) ?: -1

    val audioSessionId: Int
        get() = player?.audioSessionId ?: 0

    fun setQueue(queue: List<MediaSessionCompat.QueueItem>) {
        mediaSession.setQueue(queue)
    }

    fun setQueueTitle(title: CharSequence) {
        mediaSession.setQueueTitle(title)
    }

    fun release() {
        player?.release()
        player = null
        mediaSession.isActive = false
        mediaSession.release()
    }
}
