/*
 * Callback that takes no arguments and refreshes the media session playback state from the
 * service.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class HandleChangeInternal5(val service: MusicService) : () -> Unit {
    override fun invoke() {
        service.updateMediaSessionPlaybackState()
    }
}
