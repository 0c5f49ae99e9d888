/*
 * Answers each MediaRepository call by forwarding it to one injected repository. Media-store
 * songs, albums and artists go to the song, album and artist repositories. Playlist reads and
 * removals go to the Room repository. No other state is held and nothing is cached, so every call
 * reaches its repository again.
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

/** The app's MediaRepository (one instance, from Koin). */
class AppRepository(
    override val context: Context,
    override val songRepository: SongRepository,
    override val albumRepository: AlbumRepository,
    override val artistRepository: ArtistRepository,
    override val playlistRepository: PlaylistRepository,
    override val roomRepository: RoomRepository,
    override val favoritesRepository: FavoritesRepository
) : MediaRepository {

    /**
     * Returns whatever the song repository lists, with no filtering or sorting added here.
     */
    override fun allSongs(): List<Song> = songRepository.songs()

    override fun albums(): List<Album> = albumRepository.albums()

    override fun albumById(albumId: Long): Album = albumRepository.album(albumId)

    override fun artists(): List<Artist> = artistRepository.artists()

    override fun artistById(artistId: Long): Artist = artistRepository.artist(artistId)

    /**
     * Uses the name overload of the artist repository's artist call, separate from the id lookup
     * above.
     */
    override fun artistByName(artistName: String): Artist = artistRepository.artist(artistName)

    override fun playlistsWithSongs(): List<PlaylistWithSongs> = roomRepository.playlistWithSongs()

    override fun loadPlaylistEntities(): List<PlaylistEntity> = roomRepository.playlists()

    /**
     * Passes only the song entity to the Room repository's playlist removal, so which row goes is
     * decided there.
     */
    override fun removeFromFavorite(song: SongEntity) = roomRepository.removeSongFromPlaylist(song)
}
