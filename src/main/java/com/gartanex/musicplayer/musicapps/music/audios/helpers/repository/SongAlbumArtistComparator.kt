/*
 * Orders songs by their albumArtist field, ascending, using the injected Collator, so songs by the
 * same album artist end up next to each other after sorting.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.repository

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import java.text.Collator

// ----------------------------------------------------------------------------
// AlbumArtistSong
// ----------------------------------------------------------------------------
internal class SongAlbumArtistComparator(private val collator: Collator) : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int = collator.compare(o1.albumArtist, o2.albumArtist)
}
