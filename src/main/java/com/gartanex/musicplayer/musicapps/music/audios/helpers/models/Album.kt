package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

/**
 * An album grouped from its songs; the first song carries the album's id, title and artist.
 */
data class Album(val id: Long, val songs: List<Song>) {

    val title: String
        get() = safeGetFirstSong().albumName

    val artistId: Long
        get() = safeGetFirstSong().artistId

    val artistName: String
        get() = safeGetFirstSong().artistName

    val albumArtist: String?
        get() = safeGetFirstSong().albumArtist

    val year: Int
        get() = safeGetFirstSong().year

    val dateModified: Long
        get() = safeGetFirstSong().dateModified

    val songCount: Int
        get() = songs.size

    fun safeGetFirstSong(): Song = songs.firstOrNull() ?: Song.emptySong

    companion object {
        @JvmField
        val empty = Album(-1, listOf())

        /** The placeholder cell that the album grid shows as its ad slot. */
        @JvmField
        val emptyAdAlbum = Album(-2, listOf())
    }
}
