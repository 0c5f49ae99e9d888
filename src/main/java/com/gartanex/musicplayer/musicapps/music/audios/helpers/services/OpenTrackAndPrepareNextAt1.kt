/*
 * Completion handler for opening a track. It first reports the result to the wrapped callback and
 * prepares the next track only when the open succeeded. Then, whether or not the open succeeded,
 * it sends a meta-changed broadcast both locally and as a normal broadcast, and finally clears
 * metaChangeHandled.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class OpenTrackAndPrepareNextAt1(val callback: (Boolean) -> Unit, val service: MusicService) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        callback(result)
        if (result) {
            service.prepareNextTrack()
        }
        service.sendLocalBroadcast("com.gartanex.musicplayer.musicapps.music.metachanged")
        service.sendBroadcastAction("com.gartanex.musicplayer.musicapps.music.metachanged")
        service.metaChangeHandled = false
    }
}
