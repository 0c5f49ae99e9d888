/*
 * Keeps two queues: originalPlayingQueue holds the songs in the order they were given, and
 * playingQueue holds them in play order, which differs only while shuffle is on. Playing a
 * position goes through openTrackAndPrepareNextAt, which opens the song in PlaybackManager and
 * then hands it the following song via prepareNextTrack. The player's callbacks move position to
 * that prepared nextPosition. Every state change passes through notifyChange, which updates the
 * service's own state first and then broadcasts. The modes, the queue index and the time inside
 * the track are kept in the default SharedPreferences.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.database.ContentObserver
import android.provider.MediaStore
import android.provider.Settings
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import app.audio.PlayerControl
import app.player.PlaybackManager
import audio.volume.VolumeChangeListener
import audio.volume.VolumeObserver
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import music.remote.MusicPlayerRemote
import java.util.Random

/**
 * The music playback service: holds the playing queue, plays it through [PlaybackManager],
 * broadcasts every change to the app (`...music.playstatechanged`, `metachanged`, ...), keeps the
 * media session and the playback notification, and saves the queue so it survives a restart.
 * The activities bind to it through [MusicBinder]; MusicPlayerRemote holds the bound instance.
 */
class MusicService : Service(), VolumeChangeListener, PlayerControl.Callbacks,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Returned by onBind; a bound activity in the same process reads service to call this
     * MusicService directly.
     */
    inner class MusicBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }

    /** What the service reports to a bound player screen (set by whoever listens). */
    interface PlaybackCallback {
        fun onPlaybackChanged(isPlaying: Boolean)
        fun onPlayingChanged(isPlaying: Boolean)
    }

    private val binder = MusicBinder()

    @JvmField
    var playingQueue: MutableList<Song> = ArrayList()

    /**
     * The songs in the order openQueue received them; updateShuffleMode copies this back into
     * playingQueue when shuffle is switched off.
     */
    var originalPlayingQueue: MutableList<Song> = ArrayList()
        set(value) {
            field = value
            // Each assignment through this setter also repoints queue, so both fields then hold
            // the same list.
            queue = value
        }

    /** The queue in its original (unshuffled) order; the same list as originalPlayingQueue. */
    @JvmField
    var queue: MutableList<Song> = originalPlayingQueue

    /**
     * Index of the current song in playingQueue; -1 or any other out-of-range value makes
     * currentSong return Song.emptySong.
     */
    var position = -1
    /**
     * Set by prepareNextTrack to the song handed to the player as the following track;
     * onTrackWentToNext adopts it as position.
     */
    private var nextPosition = -1

    /** 0 = off, 1 = repeat the queue, 2 = repeat the current song. */
    @JvmField
    var repeatMode = REPEAT_MODE_NONE

    /** 0 = off, 1 = shuffle. */
    @JvmField
    var shuffleMode = SHUFFLE_MODE_NONE

    /** 1 = results of an outside play request are added to the queue, else they replace it. */
    @JvmField
    var playbackMode = 0

    /**
     * When true, the end of the current track pauses the player or quits the service instead of
     * moving on; see onTrackWentToNext and onTrackEnded.
     */
    @JvmField
    var pendingQuit = false

    @JvmField
    var pendingRestore = false

    /**
     * Read by openTrackAndPrepareNextAt; once it is true, that method no longer calls
     * handleChange(META_CHANGED) itself.
     */
    @JvmField
    var metaChangeHandled = false

    /**
     * Set by FavoriteManager once the favourites playlist has been read or created.
     */
    @JvmField
    var favoriteLoaded = false

    @JvmField
    var pausedOnZeroVolume = false

    private var queuesRestored = false

    @JvmField
    var mainHandler: Handler? = null

    /**
     * Restoring, saving queues and favourite lookups run on the IO dispatcher; the SupervisorJob
     * keeps one failing job from cancelling the others, and onDestroy cancels the whole scope.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    lateinit var playbackManager: PlaybackManager

    var playbackCallback: PlaybackCallback? = null

    var favoriteManager: FavoriteManager? = null

    private var volumeObserver: VolumeObserver? = null

    /** Tells the app (after a short calm) that songs were added, changed or deleted. */
    private val mediaStoreObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        private val notify = Runnable { sendLocalBroadcast(MEDIA_STORE_CHANGED) }
        override fun onChange(selfChange: Boolean) {
            // Each change drops the pending notify and schedules it 500 ms later, so a burst of
            // changes less than half a second apart sends a single MEDIA_STORE_CHANGED. Nothing is
            // scheduled while mainHandler is null.
            mainHandler?.removeCallbacks(notify)
            mainHandler?.postDelayed(notify, 500)
        }
    }
    private var notificationManager: NotificationManager? = null
    /**
     * Records whether startForeground succeeded; stopForegroundCompat does nothing while this is
     * false.
     */
    private var isForeground = false

    /**
     * Order matters here: mainHandler exists before the volume observer and the media-store
     * observer use it, and playbackManager is built before setupMediaSession reads its
     * mediaSession. Repeat and shuffle modes default to 0 (off) when they were never stored.
     */
    override fun onCreate() {
        super.onCreate()
        mainHandler = Handler(Looper.getMainLooper())
        playbackManager = PlaybackManager(this, this)
        favoriteManager = FavoriteManager(this)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        setupMediaSession()

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        volumeObserver = VolumeObserver(mainHandler, audioManager, this)
        // Volume levels live under Settings.System, so this URI is observed together with its
        // descendants to feed the VolumeObserver.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver!!)

        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
        repeatMode = PreferenceManager.getDefaultSharedPreferences(this).getInt(SAVED_REPEAT_MODE, 0)
        shuffleMode = PreferenceManager.getDefaultSharedPreferences(this).getInt(SAVED_SHUFFLE_MODE, 0)

        contentResolver.registerContentObserver(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver
        )

        // restoreState runs on the IO dispatcher, so the queue can still be empty right after
        // onCreate returns.
        serviceScope.launch { restoreState() }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onUnbind(intent: Intent?): Boolean {
        // Nothing plays: the service may go once no activity is bound any more.
        if (!isPlaying()) stopSelf()
        // Returning true makes the system call onRebind when a client binds again later.
        return true
    }

    /**
     * Only intents that carry an action are handled, through handleStartCommand on the main
     * thread. START_NOT_STICKY means the system does not recreate the service by itself after
     * killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action != null) {
            serviceScope.launch(Dispatchers.Main) { handleStartCommand(intent) }
        }
        return START_NOT_STICKY
    }

    /**
     * Listeners are removed first. quit then saves the progress and stops playback while
     * playbackManager is still usable, and only after that are the player released and the scope
     * cancelled.
     */
    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
        volumeObserver?.let { contentResolver.unregisterContentObserver(it) }
        contentResolver.unregisterContentObserver(mediaStoreObserver)
        quit()
        playbackManager.release()
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only these two keys react; their handler objects run later on the main thread through
        // mainHandler.
        when (key) {
            "toggle_add_controls" -> mainHandler?.post { OnSharedPreferenceChanged2(this)() }
            "album_art_on_lock_screen" -> mainHandler?.post { OnSharedPreferenceChanged1(this)() }
        }
    }

    // ---------------------------------------------------------------- queue

    fun currentSong(): Song = getSongAt(position)

    /**
     * Out-of-range positions, including -1, return Song.emptySong instead of throwing; openCurrent
     * checks for that id.
     */
    fun getSongAt(position: Int): Song =
        if (position >= 0 && position < playingQueue.size) playingQueue[position] else Song.emptySong

    fun currentPlayingId(): Long = currentSong().id

    /** Replaces the queue with a copy of songs and opens position (a shuffled copy in shuffle mode). */
    fun openQueue(position: Int, songs: List<Song>?, startPlaying: Boolean) {
        // Nothing changes for a null or empty list or for a position outside it, for example
        // position 3 with three songs.
        if (songs == null || songs.isEmpty() || position < 0 || position >= songs.size) return
        // A call from another thread (MainActivity's media lookups) is carried out on the player's thread.
        val looper = playbackManager.player?.exoPlayer?.applicationLooper
        if (looper != null && Looper.myLooper() != looper) {
            // The call returns at once; the queue is replaced later, when the player's looper runs
            // this post.
            Handler(looper).post { openQueue(position, songs, startPlaying) }
            return
        }
        // Both lists are fresh copies, so later changes to the caller's list do not reach the
        // queue.
        originalPlayingQueue = ArrayList(songs)
        playingQueue = ArrayList(originalPlayingQueue)
        var startPosition = position
        // With songs A, B, C, D and position 2, C is removed, A, B, D are shuffled and C is put
        // first, so playback starts at index 0 with C.
        if (shuffleMode == SHUFFLE_MODE_SHUFFLE) {
            val first = playingQueue.removeAt(position)
            playingQueue.shuffle()
            playingQueue.add(0, first)
            startPosition = 0
        }
        // Either way the track at startPosition is opened; QUEUE_CHANGED afterwards pushes the new
        // queue to the session and saves it.
        if (startPlaying) {
            playSongAt(startPosition)
        } else {
            moveToPosition(startPosition)
        }
        notifyChange(QUEUE_CHANGED)
    }

    /** Moves to position without playing. */
    fun moveToPosition(position: Int) {
        openTrackAndPrepareNextAt(position, SetPositionCallback(this))
    }

    fun playSongAt(position: Int) {
        playSongAtSuspend(position)
    }

    fun openTrack(position: Int) {
        playSongAt(position)
    }

    /** Opens the track at position, then prepares the one after it (see OpenTrackAndPrepareNextAt1). */
    fun openTrackAndPrepareNextAt(position: Int, completion: (Boolean) -> Unit) {
        // position is set before opening, so currentSong inside openCurrent returns the requested
        // song.
        this.position = position
        openCurrent(OpenTrackAndPrepareNextAt1(completion, this))
        // The opened track's details reach the session and the notification once per track.
        if (!metaChangeHandled) {
            metaChangeHandled = true
            // handleChange only updates the service's own state (session metadata, favourite
            // lookup, saved position); it sends no broadcast.
            handleChange(META_CHANGED)
        }
    }

    fun openCurrent(completion: (Boolean) -> Unit) {
        val song = currentSong()
        // A position that matches no song yields Song.emptySong, and completion(false) runs
        // without touching the player.
        if (song.id == Song.emptySong.id) {
            completion(false)
            return
        }
        playbackManager.setDataSource(song, OpenCurrent1(completion))
    }

    fun prepareNextTrack() {
        // Uses the non-forced next position, so in repeat-this-song mode the same song is prepared
        // again.
        nextPosition = getNextPosition(false)
        // && binds tighter than ||: a next song is set when nextPosition is a real index other
        // than the current one, or always in repeat-this-song mode, where nextPosition equals
        // position. For the last of 5 songs with repeat off, nextPosition is -1 and the player
        // gets null.
        val next = if (nextPosition >= 0 && nextPosition != position || repeatMode == REPEAT_MODE_THIS)
            getSongAt(nextPosition) else null
        playbackManager.setNextDataSource(next?.takeIf { it.id != Song.emptySong.id })
    }

    /** The queue position after the current one; force ignores "repeat this song". -1 at the end. */
    fun getNextPosition(force: Boolean): Int {
        // For a 5-song queue at position 4 (the last): off gives -1, repeat-all gives 0, and
        // repeat-this gives 4 unforced or 0 forced. At position 2, unforced repeat-this stays at 2
        // and every other case gives 3.
        var next = position + 1
        when (repeatMode) {
            REPEAT_MODE_ALL -> if (isLastTrack()) next = 0
            REPEAT_MODE_THIS -> if (force) {
                if (isLastTrack()) next = 0
            } else {
                next -= 1
            }
            else -> if (isLastTrack()) next = -1
        }
        return next
    }

    fun getPreviousPosition(force: Boolean): Int {
        // At position 0, off stays at 0, while repeat-all and forced repeat-this wrap to the last
        // index; unforced repeat-this always returns position. An empty queue with repeat-all
        // gives -1.
        var previous = position - 1
        when (repeatMode) {
            REPEAT_MODE_ALL -> if (previous < 0) previous = playingQueue.size - 1
            REPEAT_MODE_THIS -> if (force) {
                if (previous < 0) previous = playingQueue.size - 1
            } else {
                previous = position
            }
            else -> if (previous < 0) previous = 0
        }
        return previous
    }

    private fun isLastTrack(): Boolean = position == playingQueue.size - 1

    fun playNextSong() {
        val next = getNextPosition(true)
        // At the end of the queue with repeat off, getNextPosition returns -1 and nothing happens.
        // Because the call is forced, repeat-this-song still moves on.
        if (next >= 0) playSongAt(next)
    }

    fun playNext() = playNextSong()

    fun playPreviousSong() {
        playSongAt(getPreviousPosition(true))
    }

    fun playPrevious() = playPreviousSong()

    fun setRepeatMode(mode: Int) {
        // Values other than 0, 1 and 2 are ignored. The next track is prepared again because
        // getNextPosition depends on the mode.
        if (mode == REPEAT_MODE_NONE || mode == REPEAT_MODE_ALL || mode == REPEAT_MODE_THIS) {
            repeatMode = mode
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(SAVED_REPEAT_MODE, mode).apply()
            prepareNextTrack()
            notifyChange(REPEAT_MODE_CHANGED)
        }
    }

    fun updateShuffleMode(mode: Int) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(SAVED_SHUFFLE_MODE, mode).apply()
        // The current song's id is taken before the queue changes, so the song can be found again
        // when shuffle is turned off.
        val currentSongId = currentPlayingId()
        shuffleMode = mode
        // Shuffling moves the current song to the front and sets position to 0, so playback
        // continues without a jump. With no valid position the whole queue is shuffled and
        // position stays as it was.
        if (mode == SHUFFLE_MODE_SHUFFLE) {
            val current = if (position >= 0 && position < playingQueue.size) playingQueue.removeAt(position) else null
            playingQueue.shuffle(Random())
            if (current != null) playingQueue.add(0, current)
            position = if (current != null) 0 else position
        } else {
            playingQueue = ArrayList(originalPlayingQueue)
            // Turning shuffle off restores the given order and finds the current song by id; when
            // ids repeat, the first match wins.
            position = playingQueue.indexOfFirst { it.id == currentSongId }
        }
        // Both broadcasts follow the re-prepared next track, so listeners see the final queue.
        prepareNextTrack()
        notifyChange(SHUFFLE_MODE_CHANGED)
        notifyChange(QUEUE_CHANGED)
    }

    // ---------------------------------------------------------------- playback

    fun isPlaying(): Boolean = ::playbackManager.isInitialized && playbackManager.isPlaying

    fun play() {
        // When play() reports failure, the method returns before the foreground and session steps
        // below. A position of -1 is raised to 0, so the first queued song is played.
        if (!playbackManager.play()) {
            // Nothing is open yet (e.g. after a restore): open the current track and play it.
            if (playingQueue.isNotEmpty()) playSongAt(position.coerceAtLeast(0))
            return
        }
        // The notification goes up first; marking the session active then lets it receive media
        // button events.
        startForegroundIfNeeded()
        playbackManager.mediaSession.isActive = true
        notifyChange(PLAY_STATE_CHANGED)
    }

    fun resumePlayback() = play()

    fun pause(force: Boolean) {
        playbackManager.pause()
        Pause1(this)()
        // force also leaves foreground mode and detaches the notification, so it stays visible but
        // can be swiped away.
        if (force) stopForegroundCompat(false)
    }

    fun seek(millis: Int): Int {
        // The new progress is stored at once, so the saved place in the track follows the seek.
        val result = playbackManager.seek(millis)
        saveProgress()
        return result
    }

    fun seekTo(millis: Int): Int = seek(millis)

    fun position(): Int = playbackManager.position()

    fun currentPosition(): Int = position()

    fun duration(): Int = playbackManager.duration()

    /** The player's audio session, for the equalizer and the other effects. */
    val audioSessionId: Int
        get() = playbackManager.audioSessionId

    /** Runs r on the main thread once the player exists. */
    fun runWhenReady(r: Runnable) {
        // Nothing runs if this is called before onCreate has created mainHandler.
        mainHandler?.post(r)
    }

    /** Brings the restored state to the listeners: the queue, the song and the modes. */
    fun applyPendingChanges() {
        // The queue goes first, so the next track and the session queue are in place before the
        // metadata and mode updates.
        notifyChange(QUEUE_CHANGED)
        notifyChange(META_CHANGED)
        notifyChange(REPEAT_MODE_CHANGED)
        notifyChange(SHUFFLE_MODE_CHANGED)
    }

    fun quitService() {
        // pause(true) leaves foreground mode first; quit then saves progress and removes the
        // notification, and stopSelf ends the service.
        pause(true)
        quit()
        stopSelf()
    }

    private fun quit() {
        // Progress is saved before stopPlayback, while the player still reports the current time.
        // The isInitialized check lets quit run from onDestroy even when playbackManager was never
        // set.
        if (::playbackManager.isInitialized) {
            saveProgress()
            playbackManager.stopPlayback()
        }
        stopForegroundCompat(true)
        notificationManager?.cancel(NOTIFICATION_ID)
    }

    // ---------------------------------------------------------------- player callbacks

    override fun onTrackWentToNext() {
        // "Stop after the current song" of the sleep timer.
        if (pendingQuit || MusicPlayerRemote.isRequestPlayer) {
            // The flags are cleared first, so the stop happens only once. The new track is paused
            // and rewound to 0, but it still becomes current below.
            MusicPlayerRemote.isRequestPlayer = false
            pendingQuit = false
            pause(false)
            seek(0)
        }
        // The player has already moved to the prepared song, so position takes nextPosition and
        // the song after it is prepared.
        position = nextPosition
        prepareNextTrack()
        notifyChange(META_CHANGED)
    }

    override fun onTrackEnded() {
        // Playback stops on a pending quit, on the remote's request flag, or when repeat is off
        // and this was the last song (getNextPosition(false) is -1); otherwise the next song
        // plays.
        if (pendingQuit || MusicPlayerRemote.isRequestPlayer || getNextPosition(false) < 0) {
            MusicPlayerRemote.isRequestPlayer = false
            notifyChange(PLAY_STATE_CHANGED)
            seek(0)
            // Only a pending quit ends the service; in the other cases the player just pauses at
            // the start of the track.
            if (pendingQuit) {
                pendingQuit = false
                quitService()
            } else {
                pause(false)
            }
        } else {
            playNextSong()
        }
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        notifyChange(PLAY_STATE_CHANGED)
    }

    override fun onPlayerError() {
        mainHandler?.post(app.playback.ServiceRunnable(this, 0))
    }

    // ---------------------------------------------------------------- broadcasts

    /** Tells the app and outside listeners about what, then updates the service's own state. */
    fun notifyChange(what: String) {
        // handleChange runs first, so the session, the saved state and the notification helpers
        // are updated before any listener receives the broadcast.
        handleChange(what)
        sendLocalBroadcast(what)
        sendBroadcastAction(what)
    }

    fun handleChange(what: String) {
        when (what) {
            PLAY_STATE_CHANGED -> {
                HandleChangeInternal1(this)(isPlaying())
                HandleChangeInternal4(this)()
                // Progress is stored whenever playback is not running, so a pause keeps the place
                // in the track.
                if (!isPlaying()) saveProgress()
            }
            META_CHANGED -> {
                updateMediaSessionMetaData()
                // The favourite lookup runs on the IO scope and reports back through
                // FavoriteReceiverCallback; the steps below run at once.
                serviceScope.launch { isCurrentFavorite(FavoriteReceiverCallback(this@MusicService)) }
                // Both the queue index and the place inside the track are saved on every song
                // change.
                savePosition()
                saveProgress()
                HandleChangeInternal2(this)()
            }
            QUEUE_CHANGED -> {
                // saveQueues runs in the background, while the session's queue is set right away
                // from playingQueue.
                serviceScope.launch { saveQueues() }
                playbackManager.setQueueTitle(getString(R.string.now_playing_queue))
                playbackManager.setQueue(playingQueue.toQueueItems())
                // A non-empty queue gets its next song prepared again; an empty one stops
                // playback, leaves foreground mode and removes the notification.
                if (playingQueue.isNotEmpty()) {
                    prepareNextTrack()
                } else {
                    playbackManager.stopPlayback()
                    stopForegroundCompat(true)
                    notificationManager?.cancel(NOTIFICATION_ID)
                }
            }
            REPEAT_MODE_CHANGED, SHUFFLE_MODE_CHANGED -> HandleChangeInternal5(this)()
        }
    }

    /** The app's own broadcast (the activity's player-state receiver). */
    fun sendLocalBroadcast(what: String) {
        // setPackage limits delivery to receivers inside this app's own package.
        sendBroadcast(Intent(what).setPackage(packageName))
    }

    fun sendStateBroadcast(what: String) = sendLocalBroadcast(what)

    fun broadcast(what: String) = sendLocalBroadcast(what)

    /** The same change in the form other music apps and widgets read (com.android.music.*). */
    fun sendBroadcastAction(what: String) {
        val song = currentSong()
        // The metachanged action, for example, becomes com.android.music.metachanged. The position
        // extra is the time inside the track, not the queue index.
        val intent = Intent(what.replace(APP_PREFIX, "com.android.music"))
        intent.putExtra("id", song.id)
        intent.putExtra("artist", song.artistName)
        intent.putExtra("album", song.albumName)
        intent.putExtra("track", song.title)
        intent.putExtra("duration", song.duration)
        intent.putExtra("position", position().toLong())
        intent.putExtra("playing", isPlaying())
        intent.putExtra("scrobbling_source", packageName)
        sendStickyBroadcastCompat(intent)
    }

    fun sendWidgetBroadcast(what: String) = sendBroadcastAction(what)

    fun broadcastAction(what: String) = sendBroadcastAction(what)

    /**
     * Sends an ordinary broadcast and drops any exception the call throws.
     */
    private fun sendStickyBroadcastCompat(intent: Intent) {
        try {
            sendBroadcast(intent)
        } catch (_: Exception) {
        }
    }

    private fun savePosition() {
        // Stores the queue index under POSITION; saveProgress stores the time inside the track
        // separately.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(SAVED_POSITION, position).apply()
    }

    private fun saveProgress() {
        if (::playbackManager.isInitialized) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(SAVED_POSITION_IN_TRACK, position()).apply()
        }
    }

    // ---------------------------------------------------------------- media session and notification

    private fun setupMediaSession() {
        val session = playbackManager.mediaSession
        // Session controls, such as headset buttons and lock-screen controls, call the same
        // methods the app uses; stop quits the whole service.
        session.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() = play()
            override fun onPause() = pause(false)
            override fun onSkipToNext() = playNextSong()
            override fun onSkipToPrevious() = playPreviousSong()
            override fun onStop() = quitService()
            override fun onSeekTo(pos: Long) {
                seek(pos.toInt())
            }
            override fun onSkipToQueueItem(id: Long) {
                // The id is compared with the song ids in playingQueue, so when ids repeat the
                // first match plays; an unknown id does nothing.
                val index = playingQueue.indexOfFirst { it.id == id }
                if (index >= 0) playSongAt(index)
            }
        })
    }

    fun updateMediaSessionPlaybackState() {
        if (!::playbackManager.isInitialized) return
        // Every action is always offered; the state is playing or paused, with the current time
        // and a normal speed of 1.
        val state = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_STOP or
                    PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
            )
            .setState(
                if (isPlaying()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                position().toLong(), 1f
            )
            .build()
        playbackManager.mediaSession.setPlaybackState(state)
    }

    private fun updateMediaSessionMetaData() {
        val song = currentSong()
        // Song.emptySong (id -1) clears the session metadata instead of showing empty fields.
        if (song.id == -1L) {
            playbackManager.mediaSession.setMetadata(null)
            return
        }
        // Track number and track count describe the queue, not the album: position 0 in a 12-song
        // queue shows as track 1 of 12.
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artistName)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, song.albumArtist)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.albumName)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration)
            .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, (position + 1).toLong())
            .putLong(MediaMetadataCompat.METADATA_KEY_YEAR, song.year.toLong())
            .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, playingQueue.size.toLong())
            .build()
        playbackManager.mediaSession.setMetadata(metadata)
    }

    fun refreshNotification() = updateNotification()

    /** Shows or refreshes the playback notification for the current song. */
    fun updateNotification() {
        val song = currentSong()
        // Nothing is shown without a real song or before playbackManager exists.
        if (song.id == -1L || !::playbackManager.isInitialized) return
        val manager = notificationManager ?: return
        // On API 26 and later the channel is created at low importance whenever it is missing.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.playing_notification_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Tapping the notification opens the app's launcher activity; without a launch intent the
        // notification has no content action.
        val contentIntent = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val playing = isPlaying()
        val favorite = favoriteManager?.isFavorite == true
        // Actions are added in a fixed order: 0 favourite, 1 previous, 2 play or pause, 3 next.
        // The compact view shows indices 1, 2 and 3, and swiping the notification away sends
        // ACTION_QUIT.
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(song.title)
            .setContentText(song.artistName)
            .setSubText(song.albumName)
            .setContentIntent(contentIntent)
            .setDeleteIntent(serviceIntent(ACTION_QUIT))
            .setOngoing(playing)
            .setShowWhen(false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(
                if (favorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border,
                getString(if (favorite) R.string.action_remove_from_favorites else R.string.action_add_to_favorites),
                serviceIntent(ACTION_TOGGLE_FAVORITE)
            )
            .addAction(R.drawable.ic_skip_previous, getString(R.string.action_previous), serviceIntent(ACTION_REWIND))
            .addAction(
                if (playing) R.drawable.ic_pause else R.drawable.ic_play_arrow,
                getString(if (playing) R.string.action_pause else R.string.action_play),
                serviceIntent(ACTION_TOGGLE_PAUSE)
            )
            .addAction(R.drawable.ic_skip_next, getString(R.string.action_next), serviceIntent(ACTION_SKIP))
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(playbackManager.mediaSession.sessionToken)
                    .setShowActionsInCompactView(1, 2, 3)
            )
            .build()
        // While playing, the notification is tied to foreground mode. When paused, the service
        // leaves foreground mode but keeps the notification posted and not ongoing, so it can be
        // dismissed.
        if (playing) {
            startForegroundCompat(notification)
        } else {
            stopForegroundCompat(false)
            manager.notify(NOTIFICATION_ID, notification)
        }
    }

    /**
     * The action's hashCode is the request code, so each action gets its own PendingIntent instead
     * of replacing another one.
     */
    private fun serviceIntent(action: String): PendingIntent =
        PendingIntent.getService(
            this, action.hashCode(), Intent(action).setClass(this, MusicService::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    private fun startForegroundIfNeeded() {
        // updateNotification enters foreground mode only while playing; once the service is in
        // foreground mode this does nothing.
        if (!isForeground) updateNotification()
    }

    private fun startForegroundCompat(notification: Notification) {
        try {
            // On API 29 and later the media-playback service type is passed. If startForeground
            // throws, the notification is posted normally and isForeground stays false.
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
            isForeground = true
        } catch (_: Exception) {
            notificationManager?.notify(NOTIFICATION_ID, notification)
        }
    }

    private fun stopForegroundCompat(removeNotification: Boolean) {
        if (!isForeground) return
        if (Build.VERSION.SDK_INT >= 24) {
            // DETACH keeps the notification on screen after leaving foreground mode; REMOVE takes
            // it away.
            stopForeground(if (removeNotification) STOP_FOREGROUND_REMOVE else STOP_FOREGROUND_DETACH)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(removeNotification)
        }
        isForeground = false
    }

    /** True once; the saved queues are restored only on the service's first start. */
    internal fun markQueuesRestored(): Boolean {
        if (queuesRestored) return false
        queuesRestored = true
        return true
    }

    companion object {
        /**
         * Every broadcast and service action below builds on this prefix; sendBroadcastAction
         * swaps it for com.android.music.
         */
        const val APP_PREFIX = "com.gartanex.musicplayer.musicapps.music"
        const val PLAY_STATE_CHANGED = "$APP_PREFIX.playstatechanged"
        const val META_CHANGED = "$APP_PREFIX.metachanged"
        const val QUEUE_CHANGED = "$APP_PREFIX.queuechanged"
        const val REPEAT_MODE_CHANGED = "$APP_PREFIX.repeatmodechanged"
        const val SHUFFLE_MODE_CHANGED = "$APP_PREFIX.shufflemodechanged"
        const val FAVORITE_STATE_CHANGED = "$APP_PREFIX.favoritestatechanged"
        const val MEDIA_STORE_CHANGED = "$APP_PREFIX.mediastorechanged"

        const val ACTION_QUIT = "$APP_PREFIX.quitservice"
        const val ACTION_TOGGLE_FAVORITE = "$APP_PREFIX.togglefavorite"
        const val ACTION_TOGGLE_PAUSE = "$APP_PREFIX.togglepause"
        const val ACTION_SKIP = "$APP_PREFIX.skip"
        const val ACTION_REWIND = "$APP_PREFIX.rewind"

        /**
         * Keys in the default SharedPreferences, read in onCreate and written by the save helpers
         * and the mode setters.
         */
        const val SAVED_POSITION = "POSITION"
        const val SAVED_POSITION_IN_TRACK = "POSITION_IN_TRACK"
        const val SAVED_REPEAT_MODE = "REPEAT_MODE"
        const val SAVED_SHUFFLE_MODE = "SHUFFLE_MODE"

        const val REPEAT_MODE_NONE = 0
        const val REPEAT_MODE_ALL = 1
        const val REPEAT_MODE_THIS = 2
        const val SHUFFLE_MODE_NONE = 0
        const val SHUFFLE_MODE_SHUFFLE = 1

        private const val CHANNEL_ID = "playing_notification"
        private const val NOTIFICATION_ID = 1
    }
}
