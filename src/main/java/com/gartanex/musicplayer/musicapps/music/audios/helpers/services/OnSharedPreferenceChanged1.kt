/*
 * Callback that takes no arguments and refreshes the media session playback state when a
 * preference changes.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class OnSharedPreferenceChanged1(val service: MusicService) : () -> Unit {
    override fun invoke() {
        service.updateMediaSessionPlaybackState()
    }
}
