/*
 * Declares the reads the screens depend on and, through its properties, the concrete repositories
 * behind them, so a caller can reach a repository directly when no method here fits. Media-store
 * lookups (songs, albums, artists) and Room playlist data sit side by side in one contract.
 */
package data

import android.content.Context
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs
import com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.AlbumRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.ArtistRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.FavoritesRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.PlaylistRepository
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.RoomRepository
import repository.SongRepository

/**
 * Everything the music screens read: media-store songs, albums and artists, and the app's own
 * playlists and favourites.
 */
interface MediaRepository {
    val context: Context
    val songRepository: SongRepository
    val albumRepository: AlbumRepository
    val artistRepository: ArtistRepository
    val playlistRepository: PlaylistRepository
    val roomRepository: RoomRepository
    val favoritesRepository: FavoritesRepository

    fun allSongs(): List<Song>
    fun albums(): List<Album>
    /**
     * Lookups by id or name return a non-null Album or Artist, so a missing item has to be dealt
     * with by the implementation rather than by a null check at the call site.
     */
    fun albumById(albumId: Long): Album
    fun artists(): List<Artist>
    fun artistById(artistId: Long): Artist
    fun artistByName(artistName: String): Artist
    fun playlistsWithSongs(): List<PlaylistWithSongs>
    fun loadPlaylistEntities(): List<PlaylistEntity>
    /**
     * Takes the stored SongEntity rather than a media-store Song.
     */
    fun removeFromFavorite(song: SongEntity)
}
