/*
 * Callback that takes no arguments and pushes the service's current state into the media session
 * playback state.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class HandleChangeInternal4(val service: MusicService) : () -> Unit {
    override fun invoke() {
        service.updateMediaSessionPlaybackState()
    }
}
