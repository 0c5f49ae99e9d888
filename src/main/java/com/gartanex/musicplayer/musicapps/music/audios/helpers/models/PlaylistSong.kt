package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

/**
 * A song read from a media-store playlist: it keeps the playlist id and its own row id there.
 */
class PlaylistSong(
    id: Long,
    title: String,
    trackNumber: Int,
    year: Int,
    duration: Long,
    data: String,
    dateModified: Long,
    albumId: Long,
    albumName: String,
    artistId: Long,
    artistName: String,
    val playlistId: Long,
    val idInPlayList: Long,
    composer: String?,
    albumArtist: String?
) : Song(
    id, title, trackNumber, year, duration, data, dateModified, albumId, albumName, artistId, artistName,
    composer, albumArtist
)
