/*
 * Saves both queues under fixed keys; holding the store's lock keeps the two saves from
 * interleaving with other locked callers.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import queue.QueueStore

internal fun MusicService.saveQueues() {
    val store = QueueStore.get(this)
    synchronized(store) {
        store.save(
            "playing_queue",
            playingQueue
        )
        store.save(
            "original_playing_queue",
            originalPlayingQueue
        )
    }
}
