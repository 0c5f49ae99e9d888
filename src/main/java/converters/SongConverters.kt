package converters

import com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song

/** The stored playlist songs as songs, in the same order. */
fun List<SongEntity>.asSong(): List<Song> = map { it.toSong() }

fun SongEntity.toSong(): Song = Song(
    songId, title, track, year, duration, data, dateAdded, albumId, albumName, artistId, artistName, null, null
)
