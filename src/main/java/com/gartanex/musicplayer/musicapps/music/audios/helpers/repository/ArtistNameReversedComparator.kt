/*
 * Orders artists by name descending; because the arguments are reversed, compare(x, y) returns the
 * sign opposite to what the Collator gives for x versus y.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist
import java.text.Collator

// ----------------------------------------------------------------------------
// NameReversedArtist
// ----------------------------------------------------------------------------
internal class ArtistNameReversedComparator(private val collator: Collator) : Comparator<Artist> {
    override fun compare(o1: Artist, o2: Artist): Int = collator.compare(o2.name, o1.name)
}
