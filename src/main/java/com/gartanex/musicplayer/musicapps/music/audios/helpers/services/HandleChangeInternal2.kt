/*
 * Callback that takes no arguments and only asks the service to refresh its notification.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class HandleChangeInternal2(val service: MusicService) : () -> Unit {
    override fun invoke() {
        service.updateNotification()
    }
}
