package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import android.content.Context
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import mappers.toSongEntity

/**
 * The favourite songs: the songs of the favourites playlist.
 */
class FavoritesRepository(
    private val playlistRepository: PlaylistRepository,
    private val roomRepository: RoomRepository
) {

    fun isFavorite(context: Context, songId: Long): Boolean =
        playlistRepository.isFavoriteSong(context, songId)

    /** Adds song to the favourites, or removes it when it is there; returns the new state. */
    fun toggleFavorite(context: Context, song: Song): Boolean {
        val playlist = playlistRepository.favoritePlaylist()
        return if (roomRepository.isSongInPlaylist(playlist.playlistId, song.id)) {
            roomRepository.removeSongFromPlaylist(song.toSongEntity(playlist.playlistId))
            false
        } else {
            roomRepository.insertSongs(listOf(song.toSongEntity(playlist.playlistId)))
            true
        }
    }
}
