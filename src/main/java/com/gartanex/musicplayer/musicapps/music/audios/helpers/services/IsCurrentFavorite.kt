/*
 * Checks whether the current song is in the favorites repository and passes the answer to a
 * callback on the main dispatcher. The lookup runs on whatever dispatcher the caller is using;
 * only the callback is switched to Dispatchers.Main.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.FavoritesRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils
import data.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicService.isCurrentFavorite(callback: (Boolean) -> Unit) {
    val song = currentSong()
    val appRepository = MediaUtils.repository as AppRepository
    val isFav = (appRepository.favoritesRepository as FavoritesRepository)
        .isFavorite(appRepository.context, song.id)
    withContext(Dispatchers.Main) { callback(isFav) }
}
