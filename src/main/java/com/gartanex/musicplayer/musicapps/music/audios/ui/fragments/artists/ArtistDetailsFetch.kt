@file:JvmName("ArtistDetailsFetch")

package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists

import androidx.lifecycle.viewModelScope
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the view model's artist off the main thread (by id, else by name; neither gives
 * [Artist.empty]) and posts it to artistLiveData.
 */
fun fetchArtist(viewModel: ArtistDetailsViewModel): Job =
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        val artist = viewModel.artistId?.let { viewModel.repository.artistById(it) }
            ?: viewModel.artistName?.let { viewModel.repository.artistByName(it) }
            ?: Artist.empty
        viewModel.artistLiveData.postValue(artist)
    }
