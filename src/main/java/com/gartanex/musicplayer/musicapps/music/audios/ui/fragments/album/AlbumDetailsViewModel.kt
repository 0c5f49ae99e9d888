package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.AlbumRepository
import events.ActivityLifecycleListener
import kotlinx.coroutines.launch

class AlbumDetailsViewModel (
    private val albumId: Long, private val repository: Lazy<AlbumRepository>
) : ViewModel(), ActivityLifecycleListener {

    val albumLiveData= MutableLiveData<Album>()

    init {
        // The album is loaded as soon as the screen's view model exists.
        fetchAlbum()
    }

    fun fetchAlbum() {
        viewModelScope.launch {
            // postValue allows setting from a non-main thread. The repository is resolved lazily
            // on the first fetch.
            albumLiveData.postValue(repository.value.getAlbum(albumId))
        }
    }

    /** A media library change reloads the album; the other player events change nothing here. */
    override fun onMediaStoreChanged() = fetchAlbum()

    override fun onServiceConnected() {}
    override fun onServiceDisconnected() {}
    override fun onQueueChanged() {}
    override fun onPlayingMetaChanged() {}
    override fun onPlayStateChanged() {}
    override fun onRepeatModeChanged() {}
    override fun onShuffleModeChanged() {}
    override fun onFavoriteStateChanged() {}
}
