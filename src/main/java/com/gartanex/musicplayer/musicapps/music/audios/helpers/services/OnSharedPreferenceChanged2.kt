/*
 * Reads the service's current playing state and reports it through onPlayingChanged when a
 * callback is set, then refreshes the notification.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class OnSharedPreferenceChanged2(val service: MusicService) : () -> Unit {
    override fun invoke() {
        service.playbackCallback?.onPlayingChanged(service.isPlaying())
        service.updateNotification()
    }
}
