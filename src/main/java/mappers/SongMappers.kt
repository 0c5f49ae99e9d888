package mappers

import com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import java.io.File

/** The song as a row of the playlist playlistId (a new row: its key is given when stored). */
fun Song.toSongEntity(playlistId: Long): SongEntity = SongEntity(
    0L, playlistId, id, title, trackNumber, year, duration, data, dateModified,
    File(data).length(), albumName, albumId, artistName, artistId, 0L, null, null
)
