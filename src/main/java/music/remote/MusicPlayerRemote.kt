package music.remote

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Virtualizer
import android.net.Uri
import android.provider.DocumentsContract
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import java.util.Random
import java.util.WeakHashMap

object MusicPlayerRemote : kb.a_2 {

    private const val ACTION_QUEUE_CHANGED = "com.gartanex.musicplayer.musicapps.music.queuechanged"

    val cache = WeakHashMap<Any, Any>()
    val lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin() }
    override fun getKoin(): org.koin.core.a_2 = com.bumptech.glide.c_2.s()

    var service: MusicService? = null

    var isInitialized = false
    var virtualizer: Virtualizer? = null
    var bassBoost: BassBoost? = null
    var equalizer: Equalizer? = null
    var loudnessEnhancer: LoudnessEnhancer? = null

    var playerRef: ga.l_2? = null
    var effectsReady: Boolean = false
    var audioSessionId: Int = 0
    var effectsHolder: EffectsHolder? = null

    val currentSong: Song
        get() = service?.currentSong() ?: Song.emptySong

    fun isCurrentSong(song: Song): Boolean = isPlaying && song.id == currentSong.id

    /**
     * The service's own list is returned, so callers can pass it back and hit the identity checks
     * in openQueue and playSongsShuffled.
     */
    val queue: List<Song>
        get() = if (service != null) service?.playingQueue as List<Song> else emptyList()
    val queuePosition: Int
        get() = service?.position ?: -1
    val nextIndex: Int
        get() = service?.playbackManager?.playback?.nextIndex() ?: -1
    val playbackPosition: Int
        get() = service?.let { it.playbackManager.playback?.position() ?: 0 } ?: -1

    fun enqueue(songs: List<Song>) {
        // Any failure is swallowed, so a failed enqueue shows no message.
        try {
            if (service != null) {
                // An empty queue is replaced, not appended to: it opens at index 0 without
                // starting playback.
                if (queue.isNotEmpty()) {
                    service?.let { service ->
                        try {
                            // Both lists get the same songs so they stay in step.
                            service.playingQueue.addAll(songs)
                            service.originalPlayingQueue.addAll(songs)
                            service.notifyChange(ACTION_QUEUE_CHANGED)
                            service.handleChange(ACTION_QUEUE_CHANGED)
                        } catch (_: Exception) {

                        }
                    }
                } else {
                    openQueue(0, songs, false)
                }
                // One song uses the single-title text; otherwise the count is formatted in, e.g.
                // "3".
                val message = if (songs.size == 1) {
                    service!!.resources.getString(R.string.added_title_to_playing_queue)
                } else {
                    service!!.resources.getString(R.string.added_x_titles_to_playing_queue, songs.size)
                }
                service?.let { service ->
                    com.bumptech.glide.d_2.J(service, 0, message.toString())
                }
            }
        } catch (e: Exception) {

        }
    }

    fun enqueueNext(songs: List<Song>) {
        try {
            if (service != null) {
                if (queue.isNotEmpty()) {
                    service?.let { service ->
                        val position = queuePosition + 1
                        try {
                            service.playingQueue.addAll(position, songs)
                            service.originalPlayingQueue.addAll(position, songs)
                            service.notifyChange(ACTION_QUEUE_CHANGED)
                            service.handleChange(ACTION_QUEUE_CHANGED)
                        } catch (_: Exception) {

                        }
                    }
                } else {
                    openQueue(0, songs, false)
                }
                val message = if (songs.size == 1) {
                    service!!.resources.getString(R.string.added_title_to_playing_queue)
                } else {
                    service!!.resources.getString(
                        R.string.added_x_titles_to_playing_queue,
                        songs.size
                    )
                }
                service?.let { service ->
                    com.bumptech.glide.d_2.J(service, 0, message.toString())
                }
            }
        } catch (e: Exception) {

        }
    }

    fun playNext(song: Song) {
        try {
            if (service != null) {
                if (queue.isNotEmpty()) {
                    service?.let { service ->
                        val position = queuePosition + 1
                        try {
                            service.playingQueue.add(position, song)
                            service.originalPlayingQueue.add(position, song)
                            service.notifyChange(ACTION_QUEUE_CHANGED)
                            service.handleChange(ACTION_QUEUE_CHANGED)
                        } catch (_: Exception) {

                        }
                    }
                } else {
                    openQueue(0, arrayListOf(song), false)
                }
                service?.let { service ->
                    com.bumptech.glide.d_2.I(service, R.string.added_title_to_playing_queue, 0)
                }
            }
        } catch (e: Exception) {

        }
    }

    fun playSongsShuffled(queue: List<Song>) {
        try {
            // Random start in [0, size), e.g. 10 songs gives 0..9; an empty list gives 0.
            val position = if (queue.isNotEmpty()) Random().nextInt(queue.size) else 0
            var playingQueueHasSongs = false
            try {
                // Reference identity, not equality: only the service's own list plays in place; an
                // equal copy is reopened.
                if (this.queue === queue) {
                    service?.playSongAt(position)
                    playingQueueHasSongs = true
                }
            } catch (_: Exception) {
            }
            if (!playingQueueHasSongs) {
                service?.let { service ->
                    openQueue(position, queue, true)
                    seekTo(1)
                }
            }
        } catch (e: Exception) {

        }
    }

    fun openQueue(position: Int, queue: List<Song>, startPlaying: Boolean) {
        var queueIsSame = false
        try {
            if (this.queue === queue) {
                // The same list is kept; it either starts playback at position or only moves the
                // position.
                if (startPlaying) service?.playSongAt(position) else service?.position = position
                queueIsSame = true
            }
        } catch (_: Exception) {

        }
        if (!queueIsSame) {
            try {
                service?.openQueue(position, queue, startPlaying)
            } catch (e: Exception) {

            }
        }
    }

    fun seekTo(millis: Int) {
        try {
            service?.seek(millis)
        } catch (e: Exception) {

        }
    }

    fun playPrevious() {
        service?.let { service ->
            service.playSongAt(service.getPreviousPosition(true))
        }
    }

    fun pausePlayback() {
        if (service != null) {
            service?.pause(false)
        }
    }

    val isPlaying get() = service?.isPlaying() ?: false

    /**
     * @return the second ':'-separated part of the document id
     */
    fun Uri.getStorageDocumentPath(): String {
        val wholeID = DocumentsContract.getDocumentId(this)
        // Splits on every ':' and drops trailing empty parts, e.g. "primary:Music/a.mp3" gives
        // "Music/a.mp3".
        val splits = wholeID.split(":".toRegex(), 0).dropLastWhile { it.isEmpty() }
        // An id with no ':' leaves one part, so index 1 throws.
        return splits.toTypedArray()[1]
    }

}
