/*
 * Reopens the track at the service's current queue position when it is invoked.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class Play1(val service: MusicService) : () -> Unit {
    override fun invoke() {
        service.openTrack(service.position)
    }
}
