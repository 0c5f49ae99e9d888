package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import android.content.Context
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity

/**
 * Named playlists on top of the Room playlists; the favourites are the playlist named
 * R.string.favorites.
 */
class PlaylistRepository(private val context: Context, private val roomRepository: RoomRepository) {

    /** The playlist called name, created when it does not exist yet. */
    fun getOrCreatePlaylist(name: String): PlaylistEntity {
        val existing = roomRepository.checkPlaylistExists(name)
        if (existing.isNotEmpty()) return existing.first()
        val id = roomRepository.createPlaylist(name)
        return PlaylistEntity(id, name)
    }

    fun favoritePlaylist(): PlaylistEntity = getOrCreatePlaylist(context.getString(R.string.favorites))

    fun isFavoriteSong(context: Context, songId: Long): Boolean {
        val favorites = roomRepository.checkPlaylistExists(context.getString(R.string.favorites))
        return favorites.isNotEmpty() && roomRepository.isSongInPlaylist(favorites.first().playlistId, songId)
    }

    fun playlists(): List<PlaylistEntity> = roomRepository.playlists()
}
