package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The favourite state the service's notification shows for the current song.
 */
class FavoriteManager(private val service: MusicService) {

    var favoriteId: Long = -1
        private set

    var isFavorite: Boolean = false
        private set

    /**
     * Makes sure the favourites (the playlist) can be read for song, marks them loaded, then runs
     * done on the main thread.
     */
    fun toggleFavoriteAsync(song: Song, done: () -> Unit) {
        service.serviceScope.launch {
            try {
                com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils.repository
                    .playlistRepository.favoritePlaylist()
                service.favoriteLoaded = true
            } catch (_: Exception) {
            }
            withContext(Dispatchers.Main) { done() }
        }
    }

    fun setFavoriteId(id: Long) {
        favoriteId = id
    }

    fun setFavorite(favorite: Boolean) {
        isFavorite = favorite
    }
}
