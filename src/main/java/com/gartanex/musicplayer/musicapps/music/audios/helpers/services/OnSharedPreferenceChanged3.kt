/*
 * Reports the service's current playing state to the optional playback callback through
 * onPlayingChanged, then updates the notification.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class OnSharedPreferenceChanged3(val service: MusicService) : () -> Unit {
    override fun invoke() {
        service.playbackCallback?.onPlayingChanged(service.isPlaying())
        service.updateNotification()
    }
}
