/*
 * Orders songs by track number, lowest first; the comparator is stateless, so the companion's
 * single instance is reused.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song

internal class AlbumSongTrackNumberComparator : java.util.Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int {
        return o1.trackNumber.compareTo(o2.trackNumber)
    }

    companion object {
        val instance = AlbumSongTrackNumberComparator()
    }
}
