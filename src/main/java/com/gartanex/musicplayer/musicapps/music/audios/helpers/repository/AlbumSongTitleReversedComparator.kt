/*
 * Orders songs by title descending: swapping the arguments to the Collator flips each result, so
 * "B" sorts before "A".
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import java.text.Collator

internal class AlbumSongTitleReversedComparator(private val collator: Collator) : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int = collator.compare(o2.title, o1.title)
}
