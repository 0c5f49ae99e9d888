/*
 * Opens and prepares the track at the given queue position, and PlaySongAtCallback decides whether
 * playback starts.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal fun MusicService.playSongAtSuspend(position: Int) {
    openTrackAndPrepareNextAt(position, PlaySongAtCallback(this))
}
