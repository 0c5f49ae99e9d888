/*
 * Restores saved queues and position, then invokes the given callback.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal suspend fun MusicService.restoreState(callback: () -> Unit = RestoreStateNoop) {
    restoreQueuesAndPositionIfNecessary()

    callback()
}
