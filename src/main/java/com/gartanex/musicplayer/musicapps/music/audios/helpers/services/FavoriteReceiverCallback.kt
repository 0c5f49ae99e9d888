/*
 * Applies a favorite-state result to the service's favorite manager and refreshes the
 * notification. If favorites are not loaded yet, it first runs the async toggle and applies the
 * state in its completion.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class FavoriteReceiverCallback(private val service: MusicService) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        if (!service.favoriteLoaded) {
            service.favoriteManager?.toggleFavoriteAsync(
                service.currentSong()
            ) {
                service.favoriteManager?.setFavoriteId(service.currentPlayingId())
                service.favoriteManager?.setFavorite(isFavorite)
                service.updateNotification()
            }
        } else {
            service.favoriteManager?.setFavorite(isFavorite)
            service.updateNotification()
        }
    }
}
