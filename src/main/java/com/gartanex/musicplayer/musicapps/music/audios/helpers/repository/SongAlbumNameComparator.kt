/*
 * Orders songs by album name ascending through the Collator; songs whose album names collate as
 * equal compare as 0 and sit together in a sorted list.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import java.text.Collator

// ----------------------------------------------------------------------------
// AlbumSong
// ----------------------------------------------------------------------------
internal class SongAlbumNameComparator(private val collator: Collator) : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int = collator.compare(o1.albumName, o2.albumName)
}
