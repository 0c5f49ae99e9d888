/*
 * Orders artists by name ascending, with collation rules taken from the Collator passed at
 * construction.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist
import java.text.Collator

internal class ArtistNameComparator(private val collator: Collator) : Comparator<Artist> {
    override fun compare(o1: Artist, o2: Artist): Int = collator.compare(o1.name, o2.name)
}
