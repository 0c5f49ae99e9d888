/*
 * Builds artists in two steps: AlbumRepository splits the songs into albums, then the albums are
 * grouped by the artist id of their first song. The full list is sorted by name with a Collator; a
 * lookup for a single artist keeps AlbumRepository's title order for its albums.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import android.provider.MediaStore
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist
import repository.SongRepository
import java.text.Collator

/**
 * Artists grouped from the media store's songs, each with its albums.
 */
class ArtistRepository(
    private val songRepository: SongRepository,
    private val albumRepository: AlbumRepository
) {

    fun artists(): List<Artist> {
        val songs = songRepository.songs(
            songRepository.makeSongCursor(null, null, "${MediaStore.Audio.AudioColumns.ARTIST} ASC")
        )
        // The albums are left unsorted because the artist grouping and the final name sort decide
        // the order.
        val albums = albumRepository.splitIntoAlbums(songs, false)
        return albums.groupBy { it.artistId }
            .map { (id, artistAlbums) -> Artist(id, artistAlbums) }
            .sortedWith(ArtistNameComparator(Collator.getInstance()))
    }

    fun artist(artistId: Long): Artist {
        val songs = songRepository.songs(
            songRepository.makeSongCursor(
                "${MediaStore.Audio.AudioColumns.ARTIST_ID}=?", arrayOf(artistId.toString()),
                "${MediaStore.Audio.AudioColumns.ALBUM} ASC"
            )
        )
        return Artist(artistId, albumRepository.splitIntoAlbums(songs))
    }

    fun artist(artistName: String): Artist {
        val songs = songRepository.songs(
            songRepository.makeSongCursor(
                "${MediaStore.Audio.AudioColumns.ARTIST}=?", arrayOf(artistName),
                "${MediaStore.Audio.AudioColumns.ALBUM} ASC"
            )
        )
        val albums = albumRepository.splitIntoAlbums(songs)
        // The id comes from the first album, or is -1 when no song has exactly that artist name.
        return Artist(albums.firstOrNull()?.artistId ?: -1, albums)
    }
}
