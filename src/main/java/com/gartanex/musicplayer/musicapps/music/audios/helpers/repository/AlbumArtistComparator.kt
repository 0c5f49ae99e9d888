/*
 * Orders albums by their albumArtist field, ascending, using the injected Collator, so the order
 * follows that collator's locale and strength rather than raw character codes.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import java.text.Collator

// ----------------------------------------------------------------------------
// ArtistAlbum
// ----------------------------------------------------------------------------
internal class AlbumArtistComparator(private val collator: Collator) : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int = collator.compare(o1.albumArtist, o2.albumArtist)
}
