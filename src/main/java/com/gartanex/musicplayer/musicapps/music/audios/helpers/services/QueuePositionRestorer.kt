package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

/**
 * Reopens the restored track at the restored queue position, then seeks to positionInTrack
 * (RestoreQueuesCallback does the seek and the meta-changed broadcast).
 */
internal class QueuePositionRestorer(val service: MusicService, val positionInTrack: Int) : Runnable {
    override fun run() {
        service.openCurrent(RestoreQueuesCallback(service, positionInTrack))
    }
}
