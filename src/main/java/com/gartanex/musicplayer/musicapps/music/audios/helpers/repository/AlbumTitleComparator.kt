/*
 * Orders albums by title ascending; the comparison is left entirely to the injected Collator, so
 * case and accent handling follow how that collator was configured.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import java.text.Collator

// ----------------------------------------------------------------------------
// TitleAlbum
// ----------------------------------------------------------------------------
internal class AlbumTitleComparator(private val collator: Collator) : Comparator<Album> {
    override fun compare(o1: Album, o2: Album): Int = collator.compare(o1.title, o2.title)
}
