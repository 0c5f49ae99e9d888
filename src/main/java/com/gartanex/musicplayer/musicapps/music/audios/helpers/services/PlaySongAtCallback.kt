/*
 * Handles the result of opening a track. On success playback starts; on failure a ServiceRunnable
 * built with 0 is posted to the main handler, and nothing happens if that handler is null.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import app.playback.ServiceRunnable

internal class PlaySongAtCallback(val service: MusicService) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            service.play()
        } else {
            service.mainHandler?.post(ServiceRunnable(service, 0))
        }
    }
}
