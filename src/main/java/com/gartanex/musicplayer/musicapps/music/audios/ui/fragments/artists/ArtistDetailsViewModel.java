/*
 * Holds an artist's id and name and a LiveData for the artist, and hands itself to
 * ArtistDetailsFetch.fetchArtist once at construction and again on every media store change.
 * onMediaStoreChanged is the only listener callback with a body; the others are empty.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import events.ActivityLifecycleListener;

import data.MediaRepository;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist;

public final class ArtistDetailsViewModel extends ViewModel implements ActivityLifecycleListener {

    /**
     * Boxed, so it may be null; it is stored exactly as passed in.
     */
    public final Long artistId;
    public final String artistName;

    public final MutableLiveData<Artist> artistLiveData;
    public final MediaRepository repository;

    public ArtistDetailsViewModel(MediaRepository realRepository, Long artistId, String artistName) {
        this.repository = realRepository;
        this.artistId = artistId;
        this.artistName = artistName;

        // Assigned before fetchArtist receives this view model, so that call never sees the
        // LiveData field unset.
        this.artistLiveData = new MutableLiveData();
        // load the artist in the view model's scope
        ArtistDetailsFetch.fetchArtist(this);
    }

    @Override
    public final void onMediaStoreChanged() {
        ArtistDetailsFetch.fetchArtist(this);
    }

    @Override
    public final void onShuffleModeChanged() {
    }

    @Override
    public final void onFavoriteStateChanged() {
    }

    @Override
    public final void onRepeatModeChanged() {
    }

    @Override
    public final void onServiceConnected() {
    }

    @Override
    public final void onPlayingMetaChanged() {
    }

    @Override
    public final void onServiceDisconnected() {
    }

    @Override
    public final void onPlayStateChanged() {
    }

    @Override
    public final void onQueueChanged() {
    }
}
