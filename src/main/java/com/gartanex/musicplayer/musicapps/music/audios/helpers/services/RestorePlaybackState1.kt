/*
 * Runs after a restored track opens: if the open succeeded, it seeks to the saved position and
 * then plays or pauses according to the play flag; if it failed, nothing happens.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class RestorePlaybackState1(val service: MusicService, val position: Int, val play: Boolean) : (Boolean) -> Unit {
    override fun invoke(opened: Boolean) {
        if (opened) {
            service.seekTo(position)
            if (play) {
                service.play()
            } else {
                service.pause(false)
            }
        }
    }
}
