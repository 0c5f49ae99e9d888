package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.AlbumRepository
import kotlinx.coroutines.launch

class AlbumDetailsViewModel (
    private val albumId: Long, private val repository: Lazy<AlbumRepository>
) : ViewModel() {

    val albumLiveData= MutableLiveData<Album>()

    fun fetchAlbum() {
        viewModelScope.launch {
            // postValue allows setting from a non-main thread. The repository is resolved lazily
            // on the first fetch.
            albumLiveData.postValue(repository.value.getAlbum(albumId))
        }
    }
}
