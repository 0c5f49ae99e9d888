/*
 * Passes the new playing flag to the optional playback callback, then updates the service
 * notification.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class HandleChangeInternal3(val service: MusicService) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        service.playbackCallback?.onPlaybackChanged(isPlaying)
        service.updateNotification()
    }
}
