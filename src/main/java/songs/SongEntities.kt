package songs

import com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import mappers.toSongEntity

/** The same mapping as mappers.toSongEntity. */
fun Song.getSongEntity(playlistId: Long): SongEntity = toSongEntity(playlistId)
