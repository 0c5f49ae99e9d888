/*
 * Turns a song list into media-session queue items in list order, each showing the song's title,
 * artist and artwork.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import songs.artwork

/** The queue as media-session items; each item's id is the song id. */
fun List<Song>.toQueueItems(): List<MediaSessionCompat.QueueItem> = map { song ->
    val description = MediaDescriptionCompat.Builder()
        .setMediaId(song.id.toString())
        .setTitle(song.title)
        .setSubtitle(song.artistName)
        .setIconUri(song.artwork)
        .build()
    // A song listed twice gets two items with the same id, because ids come from songs rather than
    // queue positions.
    MediaSessionCompat.QueueItem(description, song.id)
}
