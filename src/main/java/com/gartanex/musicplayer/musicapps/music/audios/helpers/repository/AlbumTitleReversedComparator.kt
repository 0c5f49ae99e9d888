/*
 * Orders albums by title descending by passing the second album's title first; for titles "A" and
 * "B", compare returns a positive value, which puts "B" ahead.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import java.text.Collator

// ----------------------------------------------------------------------------
// TitleReversedAlbum
// ----------------------------------------------------------------------------
internal class AlbumTitleReversedComparator(private val collator: Collator) : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int = collator.compare(o2.title, o1.title)
}
