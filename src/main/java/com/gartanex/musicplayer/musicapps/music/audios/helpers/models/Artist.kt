/*
 * Works out the name, songs and counts from the albums list on each read; the name comes from the
 * first album, or from Album.empty when the list is empty.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

/**
 * An artist grouped from its albums.
 */
data class Artist(val id: Long, val albums: List<Album>) {

    val name: String
        get() = safeGetFirstAlbum().artistName

    val songs: List<Song>
        get() = albums.flatMap { it.songs }

    val songCount: Int
        get() = albums.sumOf { it.songCount }

    val albumCount: Int
        get() = albums.size

    fun safeGetFirstAlbum(): Album = albums.firstOrNull() ?: Album.empty

    companion object {
        @JvmField
        val empty = Artist(-1, listOf())
    }
}
