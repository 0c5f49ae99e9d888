/*
 * Orders songs by artist name ascending, using the supplied Collator so the order respects its
 * locale rules rather than Unicode code-point order.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import java.text.Collator

// ----------------------------------------------------------------------------
// Artist
// ----------------------------------------------------------------------------
internal class SongArtistNameComparator(private val collator: Collator) : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int = collator.compare(o1.artistName, o2.artistName)
}
