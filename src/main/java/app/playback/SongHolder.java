/*
 * Holds song state in a StateHolder built with 1, and asks Song.Companion for the empty song when
 * constructed.
 */
package app.playback;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

import app.state.StateHolder;

public final class SongHolder {
    public final StateHolder songState = new StateHolder(1);

    public SongHolder() {
        Song.Companion.getEmptySong();
    }
}
