/*
 * Forwards a playback-state change to the playback callback, when one is set, and then refreshes
 * the service notification.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class HandleChangeInternal1(val service: MusicService) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        service.playbackCallback?.onPlaybackChanged(isPlaying)
        service.updateNotification()
    }
}
