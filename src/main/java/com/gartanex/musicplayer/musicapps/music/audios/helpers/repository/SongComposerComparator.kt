/*
 * Orders songs by composer ascending through the supplied Collator; equal composers yield 0, so
 * any further order among them depends on the sort that uses this.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import java.text.Collator

// ----------------------------------------------------------------------------
// Composer
// ----------------------------------------------------------------------------
internal class SongComposerComparator(private val collator: Collator) : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int = collator.compare(o1.composer, o2.composer)
}
