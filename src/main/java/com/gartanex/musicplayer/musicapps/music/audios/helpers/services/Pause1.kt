/*
 * Announces a play-state change after a pause by sending the same action both as a local broadcast
 * and as a normal broadcast.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class Pause1(val service: MusicService) : () -> Unit {
    override fun invoke() {
        service.sendLocalBroadcast("com.gartanex.musicplayer.musicapps.music.playstatechanged")
        service.sendBroadcastAction("com.gartanex.musicplayer.musicapps.music.playstatechanged")
    }
}
