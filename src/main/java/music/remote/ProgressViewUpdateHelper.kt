/*
 * A main-looper handler runs a self-rescheduling refresh loop: sending message 1 once starts it,
 * and each run reads MusicPlayerRemote and queues its own next run.
 */
package music.remote

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Message 1 (CMD_REFRESH_PROGRESS_VIEWS) hands the playing position and the song length to the
 * callback, then sends itself again: right after the next whole second while playing, every
 * intervalPaused ms while paused.
 */
class ProgressViewUpdateHelper @JvmOverloads constructor(
    private val callback: PlaybackControlsCallbacks,
    private val intervalPlaying: Int = UPDATE_INTERVAL_PLAYING,
    private val intervalPaused: Int = UPDATE_INTERVAL_PAUSED
) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Any other message code is ignored and queues no further refresh.
        if (msg.what == CMD_REFRESH_PROGRESS_VIEWS) {
            queueNextRefresh(refreshProgressViews().toLong())
        }
    }

    private fun refreshProgressViews(): Int {
        val progressMillis = MusicPlayerRemote.playbackPosition
        val totalMillis = MusicPlayerRemote.songDurationMillis
        callback.onUpdateProgressViews(progressMillis, totalMillis)
        if (!MusicPlayerRemote.isPlaying) return intervalPaused
        // A non-positive intervalPlaying falls back to 1000, which also keeps the modulo below
        // from dividing by zero.
        val interval = if (intervalPlaying > 0) intervalPlaying else UPDATE_INTERVAL_PLAYING
        // With interval 1000 and position 2350 ms, 1000 - 350 gives 650 ms, so the next refresh
        // lands at 3000 ms, on the second boundary.
        val remainingMillis = interval - progressMillis % interval
        // At position 2995 the remainder would be 5 ms; the 20 ms floor queues it later instead.
        return remainingMillis.coerceAtLeast(MIN_INTERVAL)
    }

    private fun queueNextRefresh(delay: Long) {
        val message = obtainMessage(CMD_REFRESH_PROGRESS_VIEWS)
        // The obtained message is not queued yet, so only earlier pending refreshes are dropped
        // and at most one stays queued.
        removeMessages(CMD_REFRESH_PROGRESS_VIEWS)
        sendMessageDelayed(message, delay)
    }

    companion object {
        const val CMD_REFRESH_PROGRESS_VIEWS = 1
        private const val MIN_INTERVAL = 20
        private const val UPDATE_INTERVAL_PLAYING = 1000
        private const val UPDATE_INTERVAL_PAUSED = 500
    }
}
