package app.albumdetails;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment;

import services.MusicServiceCallback;

/**
 * Holds a fragment and an action code; the constructor only stores them.
 */
public final class MusicServiceFragmentCallback implements MusicServiceCallback {

    public final int action;
    public final AbsMusicServiceFragment fragment;

    public MusicServiceFragmentCallback(AbsMusicServiceFragment absMusicServiceFragment, int action) {
        this.action = action;
        this.fragment = absMusicServiceFragment;
    }
}
