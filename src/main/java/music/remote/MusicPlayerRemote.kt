/*
 * Gives the app one static entry point to the bound MusicService held in the mutable service
 * field, for queue edits, playback control and read-only state. Reads fall back to sentinels (-1,
 * 0, false, an empty list or Song.emptySong) when no service is set, and most commands then do
 * nothing. The three queue-adding methods change playingQueue and originalPlayingQueue in the same
 * way and broadcast ACTION_QUEUE_CHANGED through notifyChange and handleChange. When the current
 * queue is empty they open a fresh one instead, and they drop any exceptions. The object also
 * holds sleep-timer state, audio-effect objects and a Koin lookup for the song repository.
 */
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
import repository.SongRepository
import org.koin.core.component.get
import java.util.WeakHashMap

object MusicPlayerRemote : org.koin.core.component.KoinComponent {

    /**
     * Passed to both notifyChange and handleChange after each queue insertion.
     */
    private const val ACTION_QUEUE_CHANGED = "com.gartanex.musicplayer.musicapps.music.queuechanged"

    @JvmField
    val instance: MusicPlayerRemote = this

    /**
     * Keys are held weakly, so an entry disappears once its key is no longer strongly referenced.
     */
    @JvmField
    val cache = WeakHashMap<Any, Any>()
    /**
     * Fetches the global Koin instance only on first read, with the initializer guarded by a lock.
     */
    val lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin() }
    /**
     * Because of this override, songRepository calls get() against the global Koin context on each
     * read.
     */
    override fun getKoin(): org.koin.core.Koin = org.koin.core.context.GlobalContext.get()

    @JvmField
    var service: MusicService? = null

    /** The bound service (the same as service). */
    @JvmStatic
    val musicService: MusicService?
        get() = service

    /** The songs of the media store (from Koin). */
    @JvmStatic
    val songRepository: SongRepository
        get() = get()

    /** Sleep timer: stop when the current song ends. */
    @JvmField
    var isRequestPlayer = false
    @JvmField
    var virtualizer: Virtualizer? = null
    @JvmField
    var bassBoost: BassBoost? = null
    @JvmField
    var equalizer: Equalizer? = null
    @JvmField
    var loudnessEnhancer: LoudnessEnhancer? = null

    /** Sleep timer: shown the remaining time ("null" when the timer stops). */
    @JvmField
    var changePlayerSeekBarListener: ((String) -> Unit)? = null
    @JvmField
    var effectsReady: Boolean = false
    /** Sleep timer: the chosen time in seconds. */
    @JvmField
    var s_timer: Int = 0
    /** Sleep timer: the running countdown. */
    @JvmField
    var s_cdt: SleepCountDownTimer? = null

    /** The audio session of the service's player (0 when no service is bound). */
    @JvmStatic
    fun getAudioSessionId(): Int = service?.audioSessionId ?: 0

    @JvmStatic
    val currentSong: Song
        get() = service?.currentSong() ?: Song.emptySong

    /**
     * A paused current song gives false, and songs are matched by id, not by object.
     */
    @JvmStatic
    fun isCurrentSong(song: Song): Boolean = isPlaying && song.id == currentSong.id

    /**
     * Returns whatever playingQueue yields, cast to List<Song>; openQueue and playSongsShuffled
     * compare this result by identity (===).
     */
    @JvmStatic
    val queue: List<Song>
        get() = if (service != null) service?.playingQueue as List<Song> else emptyList()
    @JvmStatic
    val queuePosition: Int
        get() = service?.position ?: -1
    /**
     * -1 when the service, its playback manager or its playback is missing.
     */
    @JvmStatic
    val nextIndex: Int
        get() = service?.playbackManager?.playback?.nextIndex() ?: -1
    /**
     * Two sentinels: -1 with no service, 0 when a service exists but has no playback.
     */
    @JvmStatic
    val playbackPosition: Int
        get() = service?.let { it.playbackManager.playback?.position() ?: 0 } ?: -1

    /**
     * Appends songs to the end of a non-empty queue, or opens them as a new queue at index 0
     * without starting playback, then shows a toast.
     */
    @JvmStatic
    fun enqueue(songs: List<Song>) {
        try {
            if (service != null) {
                if (queue.isNotEmpty()) {
                    service?.let { service ->
                        try {
                            // A failure while adding is swallowed here, so the toast below is
                            // still shown.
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
                // Only a size of exactly 1 uses the singular text; 3 songs give the plural text
                // formatted with 3, and an empty list gives it with 0.
                val message = if (songs.size == 1) {
                    service!!.resources.getString(R.string.added_title_to_playing_queue)
                } else {
                    service!!.resources.getString(R.string.added_x_titles_to_playing_queue, songs.size)
                }
                service?.let { service ->
                    ads.AdSlots.toastText(service, 0, message.toString())
                }
            }
        } catch (e: Exception) {

        }
    }

    @JvmStatic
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
                    ads.AdSlots.toastText(service, 0, message.toString())
                }
            }
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun playNext(song: Song) {
        try {
            if (service != null) {
                if (queue.isNotEmpty()) {
                    service?.let { service ->
                        val position = queuePosition + 1
                        try {
                            // Same insertion point as enqueueNext, for a single song.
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
                    ads.AdSlots.toast(service, R.string.added_title_to_playing_queue, 0)
                }
            }
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun playSongsShuffled(queue: List<Song>) {
        try {
            // Random start index in [0, size); an empty list gives 0.
            val position = if (queue.isNotEmpty()) Random().nextInt(queue.size) else 0
            var playingQueueHasSongs = false
            try {
                // If the given list is the very object the service plays, this only jumps to the
                // random index instead of reopening.
                if (this.queue === queue) {
                    service?.playSongAt(position)
                    playingQueueHasSongs = true
                }
            } catch (_: Exception) {
            }
            if (!playingQueueHasSongs) {
                // Without a service nothing happens; otherwise the list is opened at the random
                // index with playback on, then seeked to 1 ms.
                service?.let { service ->
                    openQueue(position, queue, true)
                    seekTo(1)
                }
            }
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun openQueue(position: Int, queue: List<Song>, startPlaying: Boolean) {
        var queueIsSame = false
        try {
            // Same identity test: for the current list object only the position changes, and
            // playback starts there only when startPlaying is set.
            if (this.queue === queue) {
                if (startPlaying) service?.playSongAt(position) else service?.position = position
                queueIsSame = true
            }
        } catch (_: Exception) {

        }
        if (!queueIsSame) {
            try {
                // Any other list, including an equal copy, is handed to the service to replace the
                // queue.
                service?.openQueue(position, queue, startPlaying)
            } catch (e: Exception) {

            }
        }
    }

    @JvmStatic
    fun seekTo(millis: Int) {
        try {
            service?.seek(millis)
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun playPrevious() {
        // Does nothing without a service; otherwise plays the index returned by
        // getPreviousPosition.
        service?.let { service ->
            service.playSongAt(service.getPreviousPosition(true))
        }
    }

    @JvmStatic
    fun pausePlayback() {
        if (service != null) {
            service?.pause(false)
        }
    }

    @JvmStatic
    val isPlaying get() = service?.isPlaying() ?: false

    /** The same queue opened with the arguments in the other order. */
    @JvmStatic
    fun openQueue(queue: List<Song>, position: Int, startPlaying: Boolean) = openQueue(position, queue, startPlaying)

    @JvmStatic
    fun playNextSong() {
        service?.playNextSong()
    }

    @JvmStatic
    fun pauseSong() = pausePlayback()

    /** The media-store id in a media-documents Uri ("audio:123" gives "123"). */
    @JvmStatic
    fun getSongIdFromMediaProvider(uri: Uri): String = DocumentsContract.getDocumentId(uri).split(":")[1]

    /** The current song's length in ms, -1 when nothing is open. */
    @JvmStatic
    val songDurationMillis: Int
        get() = service?.duration() ?: -1

    /**
     * @return the second ':'-separated part of the document id
     */
    fun Uri.getStorageDocumentPath(): String {
        // Declared inside the object, this extension can be called only where MusicPlayerRemote is
        // an implicit receiver, such as inside the object or a with block.
        val wholeID = DocumentsContract.getDocumentId(this)
        // Example: "primary:Music/a.mp3" splits into two parts and "Music/a.mp3" is returned; an
        // id without ':' makes index 1 throw, and for "a:b:c" only "b" is returned.
        val splits = wholeID.split(":".toRegex(), 0).dropLastWhile { it.isEmpty() }
        return splits.toTypedArray()[1]
    }

}
