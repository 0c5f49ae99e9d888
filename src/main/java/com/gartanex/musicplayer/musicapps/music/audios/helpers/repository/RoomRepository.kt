/*
 * Forwards each call to the DAO returned by database.songDao(). isSongInPlaylist turns the list of
 * matching rows into a Boolean, and removeSongFromPlaylist deletes by playlist id and song id
 * instead of by entity.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.db.Database
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs
import com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity
import dao.AudioEffectHolder

/**
 * The app's own playlists, kept in the Room database.
 */
class RoomRepository(val database: Database) {

    /**
     * Evaluated on every access, so each method asks the Database for the DAO again.
     */
    val playlistDao: AudioEffectHolder
        get() = database.songDao()

    fun playlists(): List<PlaylistEntity> = playlistDao.playlists()

    fun playlistWithSongs(): List<PlaylistWithSongs> = playlistDao.playlistsWithSongs()

    /**
     * Returns the list the DAO gives back; PlaylistRepository treats an empty list as no playlist
     * with that name.
     */
    fun checkPlaylistExists(name: String): List<PlaylistEntity> = playlistDao.playlist(name)

    /**
     * Returns the id the DAO gives for the new row, which PlaylistRepository uses to build its
     * PlaylistEntity.
     */
    fun createPlaylist(name: String): Long = playlistDao.createPlaylist(PlaylistEntity(name))

    fun renamePlaylist(playlistId: Long, name: String) = playlistDao.renamePlaylist(playlistId, name)

    fun deletePlaylists(playlists: List<PlaylistEntity>) = playlistDao.deletePlaylists(playlists)

    fun insertSongs(songs: List<SongEntity>) = playlistDao.insertSongsToPlaylist(songs)

    fun songsFromPlaylist(playlistId: Long): List<SongEntity> = playlistDao.songsFromPlaylist(playlistId)

    /**
     * True when the DAO returns at least one row for this playlist and song pair.
     */
    fun isSongInPlaylist(playlistId: Long, songId: Long): Boolean =
        playlistDao.isSongExistsInPlaylist(playlistId, songId).isNotEmpty()

    fun removeSongFromPlaylist(song: SongEntity) =
        playlistDao.deleteSongFromPlaylist(song.playlistCreatorId, song.songId)

    fun deleteSongsInPlaylist(songs: List<SongEntity>) = playlistDao.deleteSongs(songs)

    /** Stores songs as the whole content of their playlist, in list order. */
    fun updateSongsOfPlaylist(playlistId: Long, songs: List<SongEntity>) =
        playlistDao.replaceSongsOfPlaylist(playlistId, songs)
}
