/*
 * Handles an Intent sent to the music service by matching its action string to a playback
 * operation on MusicService. The saved queue and position are restored first, and then one branch
 * runs. Quit and stop both clear pendingQuit and quit, while pendingquitservice only sets the
 * flag. The transport actions call play, pause, seek or openTrack, and the playlist action opens a
 * smart playlist's songs as a new queue. An unknown or null action does nothing after the restore.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import android.content.Intent
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.AbsSmartPlaylist
import kotlinx.coroutines.launch
import app.playback.ServiceRunnable
import java.util.Random

internal suspend fun MusicService.handleStartCommand(intent: Intent) {
    // This runs before the action switch so that every branch, including skip and rewind, works on
    // the restored queue and position.
    restoreQueuesAndPositionIfNecessary()

    when (intent.action) {
        "com.gartanex.musicplayer.musicapps.music.quitservice" -> {
            pendingQuit = false
            quitService()
        }

        "com.gartanex.musicplayer.musicapps.music.pendingquitservice" -> pendingQuit = true
        "com.gartanex.musicplayer.musicapps.music.togglefavorite" -> serviceScope.launch { toggleFavorite() }
        "com.gartanex.musicplayer.musicapps.music.play" -> play()
        "com.gartanex.musicplayer.musicapps.music.skip" -> openTrack(getNextPosition(true))
        "com.gartanex.musicplayer.musicapps.music.stop" -> {
            pendingQuit = false
            quitService()
        }
        "com.gartanex.musicplayer.musicapps.music.togglepause" -> {
            if (isPlaying()) {
                pause(false)
            } else {
                play()
            }
        }
        "com.gartanex.musicplayer.musicapps.music.pause" -> pause(false)
        "com.gartanex.musicplayer.musicapps.music.rewind" -> {
            try {
                // If the position is past 2000 the track restarts, and otherwise the previous
                // track plays; for example, 3500 seeks to 0 while 1500 calls playPrevious. Any
                // exception here is discarded.
                if (currentPosition() > 2000) {
                    seekTo(0)
                } else {
                    playPrevious()
                }
            } catch (e: Exception) {
            }
        }
        "com.gartanex.musicplayer.musicapps.music.play.playlist" -> {
            val parcelablePlaylist = intent.getParcelableExtra<AbsSmartPlaylist>(
                "com.gartanex.musicplayer.musicapps.musicintentextra.playlist"
            )
            // If the extra is missing, the service's current shuffleMode is used.
            val shuffle = intent.getIntExtra(
                "com.gartanex.musicplayer.musicapps.music.intentextra.shufflemode",
                shuffleMode
            )
            if (parcelablePlaylist != null) {
                val songs = parcelablePlaylist.songs()
                if (songs.isNotEmpty()) {
                    if (shuffle == 1) {
                        // For 10 songs the start index is between 0 and 9, and the shuffle mode is
                        // applied only after the queue opens.
                        val startPosition = Random().nextInt(songs.size)
                        openQueue(startPosition, songs, true)
                        updateShuffleMode(shuffle)
                    } else {
                        openQueue(0, songs, true)
                    }
                } else {
                    // An empty playlist and a missing playlist each post a ServiceRunnable, built
                    // with a different number, instead of opening a queue.
                    mainHandler?.post(ServiceRunnable(this, 1))
                }
            } else {
                mainHandler?.post(ServiceRunnable(this, 2))
            }
        }
    }
}
