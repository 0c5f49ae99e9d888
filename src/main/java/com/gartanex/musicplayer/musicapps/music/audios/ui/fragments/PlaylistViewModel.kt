package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs
import com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import data.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mappers.toSongEntity
import music.remote.MusicPlayerRemote

/**
 * The music library shared by the library screens (one instance per activity): songs, albums,
 * artists and the app's playlists, each reloaded on request from [repository].
 */
class PlaylistViewModel(val repository: MediaRepository) : ViewModel() {

    private val songsLiveData = MutableLiveData<List<Song>>()
    val albumsLiveData = MutableLiveData<List<Album>>()
    val artistsLiveData = MutableLiveData<List<Artist>>()
    val playlistsLiveData = MutableLiveData<List<PlaylistWithSongs>>()

    val songs: LiveData<List<Song>>
        get() = songsLiveData

    init {
        reload(ReloadType.Songs)
        reload(ReloadType.Albums)
        reload(ReloadType.Artists)
        reload(ReloadType.Playlists)
    }

    fun reload(reloadType: ReloadType) {
        viewModelScope.launch(Dispatchers.IO) {
            when (reloadType) {
                ReloadType.Songs -> songsLiveData.postValue(repository.allSongs())
                ReloadType.Albums -> albumsLiveData.postValue(repository.albums())
                ReloadType.Artists -> artistsLiveData.postValue(repository.artists())
                ReloadType.Playlists -> playlistsLiveData.postValue(repository.playlistsWithSongs())
            }
        }
    }

    fun reloadData(reloadType: ReloadType) = reload(reloadType)

    /** Takes the songs out of these playlists. */
    fun removePlaylists(playlists: List<PlaylistEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            for (playlist in playlists) {
                repository.roomRepository.deleteSongsInPlaylist(repository.roomRepository.songsFromPlaylist(playlist.playlistId))
            }
        }
    }

    /** Deletes these playlists, then publishes the playlists that remain. */
    fun deletePlaylists(playlists: List<PlaylistEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.roomRepository.deletePlaylists(playlists)
            playlistsLiveData.postValue(repository.playlistsWithSongs())
        }
    }

    /** Plays the songs of the list from a random one (the Songs tab's Shuffle button). */
    fun refresh() {
        songs.value?.let { MusicPlayerRemote.playSongsShuffled(it) }
    }

    /** Adds songs to the playlist called playlistName, creating it first when needed. */
    fun addSongsToPlaylist(context: Context, playlistName: String, songs: List<Song>) {
        viewModelScope.launch(Dispatchers.IO) {
            val playlist = repository.playlistRepository.getOrCreatePlaylist(playlistName)
            val toAdd = songs.filter {
                !repository.roomRepository.isSongInPlaylist(playlist.playlistId, it.id)
            }.map { it.toSongEntity(playlist.playlistId) }
            repository.roomRepository.insertSongs(toAdd)
            playlistsLiveData.postValue(repository.playlistsWithSongs())
        }
    }

    fun addToPlaylist(context: Context, playlistName: String, songs: List<Song>) =
        addSongsToPlaylist(context, playlistName, songs)

    /** Stores song rows that already name their playlist. */
    fun addNowPlaying(songs: List<SongEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.roomRepository.insertSongs(songs)
        }
    }

    /** Stores songs as the new content and order of their playlist. */
    fun saveSongEntities(songs: List<SongEntity>) {
        val playlistId = songs.firstOrNull()?.playlistCreatorId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            repository.roomRepository.updateSongsOfPlaylist(playlistId, songs)
        }
    }

    fun renamePlaylist(playlistId: Long, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.roomRepository.renamePlaylist(playlistId, name)
            playlistsLiveData.postValue(repository.playlistsWithSongs())
        }
    }
}
