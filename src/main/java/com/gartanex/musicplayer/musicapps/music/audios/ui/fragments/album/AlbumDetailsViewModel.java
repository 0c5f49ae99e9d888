/*
 * Holds one album's id and a LiveData for it, and starts AlbumDetailsViewModel$fetchAlbum$1 as a
 * coroutine on the IO dispatcher in viewModelScope, once at construction and again on each media
 * store change. onMediaStoreChanged is the only listener callback with a body; every other one is
 * empty. Coroutines launched in viewModelScope are cancelled when the view model is cleared.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import events.ActivityLifecycleListener;

import data.MediaRepository;

public final class AlbumDetailsViewModel extends ViewModel implements ActivityLifecycleListener {

    public final long albumId;

    /**
     * Raw-typed and created empty in the constructor, so it holds no value until something sets
     * it.
     */
    public final MutableLiveData albumLiveData;
    public final MediaRepository repository;

    public AlbumDetailsViewModel(MediaRepository repository, long albumId) {
        this.repository = repository;
        this.albumId = albumId;

        // Assigned before the launch because the coroutine receives this view model and runs on
        // another thread, where it could otherwise find the final field still unset.
        this.albumLiveData = new MutableLiveData();
        // load the album in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AlbumDetailsViewModel$fetchAlbum$1(this, null));
    }

    @Override
    public final void onServiceConnected() {
    }

    @Override
    public final void onRepeatModeChanged() {
    }

    @Override
    public final void onQueueChanged() {
    }

    @Override
    public final void onFavoriteStateChanged() {
    }

    @Override
    public final void onShuffleModeChanged() {
    }

    @Override
    public final void onPlayStateChanged() {
    }

    @Override
    public final void onPlayingMetaChanged() {
    }

    @Override
    public final void onServiceDisconnected() {
    }

    @Override
    public final void onMediaStoreChanged() {
        // Each call starts a new coroutine the same way the constructor does.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AlbumDetailsViewModel$fetchAlbum$1(this, null));
    }
}
