package details

import androidx.lifecycle.ViewModel
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs
import data.MediaRepository

/**
 * The playlist details screen's view model: the opened playlist and the repository whose playlist
 * DAO the screen queries for the playlist's songs and existence.
 */
class PlaylistDetailsViewModel(val playlist: PlaylistWithSongs, val repository: MediaRepository) : ViewModel()
