/*
 * Each query reads songs through SongRepository's cursor and groups them in splitIntoAlbums, which
 * orders each album's songs with AlbumSongTrackNumberComparator. The list queries return albums
 * sorted by title through a Collator, while album(albumId) builds one album from a single filtered
 * query.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import android.provider.MediaStore
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import repository.SongRepository
import java.text.Collator

/**
 * Albums grouped from the media store's songs; an album's songs are in track order.
 */
class AlbumRepository(private val songRepository: SongRepository) {

    fun albums(): List<Album> {
        val songs = songRepository.songs(
            songRepository.makeSongCursor(null, null, "${MediaStore.Audio.AudioColumns.ALBUM} ASC")
        )
        return splitIntoAlbums(songs)
    }

    fun albums(query: String): List<Album> {
        // The query is passed as a bind argument wrapped in %, so it matches anywhere in the album
        // name: "best" matches "The best of".
        val songs = songRepository.songs(
            songRepository.makeSongCursor(
                "${MediaStore.Audio.AudioColumns.ALBUM} LIKE ?", arrayOf("%$query%"),
                "${MediaStore.Audio.AudioColumns.ALBUM} ASC"
            )
        )
        return splitIntoAlbums(songs)
    }

    fun album(albumId: Long): Album {
        val cursor = songRepository.makeSongCursor(
            "${MediaStore.Audio.AudioColumns.ALBUM_ID}=?", arrayOf(albumId.toString()),
            MediaStore.Audio.AudioColumns.TRACK
        )
        // The cursor already orders the rows by TRACK; the comparator then fixes the final order.
        val songs = songRepository.songs(cursor).sortedWith(AlbumSongTrackNumberComparator.instance)
        return Album(albumId, songs)
    }

    fun getAlbum(albumId: Long): Album = album(albumId)

    /** Groups songs by album id, keeping the order in which albums first appear. */
    fun splitIntoAlbums(songs: List<Song>, sorted: Boolean = true): List<Album> {
        // groupBy keeps the order in which albums first appear: album ids 5, 3, 5 give album 5
        // with two songs, then album 3.
        val albums = songs.groupBy { it.albumId }.map { (id, albumSongs) ->
            Album(id, albumSongs.sortedWith(AlbumSongTrackNumberComparator.instance))
        }
        return if (sorted) albums.sortedWith(AlbumTitleComparator(Collator.getInstance())) else albums
    }
}
