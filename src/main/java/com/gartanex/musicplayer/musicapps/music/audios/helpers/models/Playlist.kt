/*
 * Two playlists are equal only when their classes match exactly and both id and name agree, so a
 * subclass instance never equals a plain Playlist; hashCode combines the same id and name.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

import org.koin.core.component.KoinComponent

/**
 * A named playlist of the media store.
 */
open class Playlist(val id: Long, val name: String) : KoinComponent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Playlist
        return id == other.id && name == other.name
    }

    override fun hashCode(): Int = 31 * id.hashCode() + name.hashCode()

    override fun toString(): String = "Playlist(id=$id, name='$name')"

    companion object {
        @JvmField
        val empty = Playlist(-1, "")
    }
}
