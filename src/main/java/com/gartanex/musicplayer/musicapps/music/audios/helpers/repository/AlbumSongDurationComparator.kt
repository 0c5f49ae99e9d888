/*
 * Orders songs by duration, shortest first; a tie returns 0, which leaves the relative order of
 * equal-length songs to the sorting routine.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song

// ----------------------------------------------------------------------------
// DurationAlbumSong
// ----------------------------------------------------------------------------
internal class AlbumSongDurationComparator : java.util.Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int {
        return o1.duration.compareTo(o2.duration)
    }

    companion object {
        /**
         * The comparator holds no state, so this single instance can be shared.
         */
        val instance = AlbumSongDurationComparator()
    }
}
