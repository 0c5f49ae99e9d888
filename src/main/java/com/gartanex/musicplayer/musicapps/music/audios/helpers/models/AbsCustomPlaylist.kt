/*
 * Base for playlists whose songs come from songs(), with a SongRepository injected lazily through
 * Koin on first use, synchronized across threads.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject
import repository.SongRepository

abstract class AbsCustomPlaylist(id: Long, name: String) : Playlist(id, name) {

    val songRepository by inject<SongRepository>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    abstract fun songs(): MutableList<Song>

}
