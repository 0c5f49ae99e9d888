/*
 * Rebuilds the playing queue, the original queue and the position from storage when the service's
 * queue is empty. It then reopens the saved track on the main thread, broadcasts the queue change
 * and gives the queue to the playback manager.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import android.content.Intent
import androidx.preference.PreferenceManager
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import queue.QueueStore

internal suspend fun MusicService.restoreQueuesAndPositionIfNecessary() {
    // Skips the restore when a queue is already present or when markQueuesRestored() returns
    // false.
    if (playingQueue.isNotEmpty() || !markQueuesRestored()) return
    val restoredQueue: MutableList<Song> = QueueStore.get(this).load("playing_queue")
    val restoredOriginalQueue = QueueStore.get(this).load("original_playing_queue")
    val position = PreferenceManager.getDefaultSharedPreferences(this).getInt("POSITION", -1)
    // Reads the same default preferences file by name; -1 means no saved offset.
    val restoredPositionInTrack = getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(this), 0)
        .getInt("POSITION_IN_TRACK", -1)

    // Restores only when both queues are non-empty, have equal length and a position was saved.
    // For example, sizes 10 and 10 with position 3 restore, but sizes 10 and 9 do nothing.
    if (restoredQueue.size > 0 && restoredQueue.size == restoredOriginalQueue.size && position != -1) {
        originalPlayingQueue = ArrayList(restoredOriginalQueue)
        playingQueue = ArrayList(restoredQueue)
        this.position = position

        // Reopen the restored track on the main thread
        val context = this@restoreQueuesAndPositionIfNecessary
        withContext(Dispatchers.Main) {
            runWhenReady(QueuePositionRestorer(context, restoredPositionInTrack))
            // Any changes deferred during restore are applied once, after the track is reopened.
            if (pendingRestore) {
                applyPendingChanges()
                pendingRestore = false
            }
        }

        try {
            sendBroadcast(Intent("com.gartanex.musicplayer.musicapps.music.queuechanged"))
        } catch (e: Exception) {
            // Broadcast failures are ignored
        }

        playbackManager?.setQueueTitle(getString(R.string.now_playing_queue))
        playbackManager?.setQueue(playingQueue.toQueueItems())
    }
}
