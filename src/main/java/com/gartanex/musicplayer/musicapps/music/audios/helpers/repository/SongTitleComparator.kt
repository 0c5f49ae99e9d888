/*
 * Orders songs by title ascending, using the supplied Collator's locale-sensitive comparison
 * instead of plain string order.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import java.text.Collator

internal class SongTitleComparator(private val collator: Collator) : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int = collator.compare(o1.title, o2.title)
}
