/*
 * Finishes restoring the queue by preparing the next track, seeking, marking the meta change as
 * handled and broadcasting it. The restored flag is never read.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import android.content.Intent

internal class RestoreQueuesCallback(val service: MusicService, val position: Int) : (Boolean) -> Unit {
    override fun invoke(restored: Boolean) {
        service.prepareNextTrack()
        // A saved position of 0 or less skips the seek.
        if (position > 0) {
            service.seekTo(position)
        }
        service.metaChangeHandled = true
        // If sending the broadcast fails, the exception is discarded, and metaChangeHandled has
        // already been set by then.
        try {
            service.sendBroadcast(Intent("com.gartanex.musicplayer.musicapps.music.metachanged"))
        } catch (e: Exception) {
        }
    }
}
