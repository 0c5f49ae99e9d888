/*
 * Handles a position-change result: on success it sends a play-state broadcast to both state
 * listeners and widgets.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class SetPositionCallback(private val service: MusicService) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            service.sendStateBroadcast("com.gartanex.musicplayer.musicapps.music.playstatechanged")
            service.sendWidgetBroadcast("com.gartanex.musicplayer.musicapps.music.playstatechanged")
        }
    }
}
