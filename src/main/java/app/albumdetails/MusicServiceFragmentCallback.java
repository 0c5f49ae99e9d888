/*
 * Starts playback when a song is chosen in a fragment, using the action to decide how the fragment
 * is cast. Action 1 reads the songs from an artist details fragment. Every other value reads the
 * adapter of a recycler view fragment and rebuilds a queue from its song rows only.
 */
package app.albumdetails;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment;

import services.MusicServiceCallback;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.SongAdapter;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists.AbsArtistDetailsFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsRecyclerViewFragment;

import java.util.ArrayList;
import java.util.List;

import music.remote.MusicPlayerRemote;

public final class MusicServiceFragmentCallback implements MusicServiceCallback {

    public final int action;
    public final AbsMusicServiceFragment fragment;

    public MusicServiceFragmentCallback(AbsMusicServiceFragment absMusicServiceFragment, int action) {
        this.action = action;
        this.fragment = absMusicServiceFragment;
    }

    /**
     * Action 1: an artist's songs (AbsArtistDetailsFragment.songs); action 2: the song list, whose
     * adapter rows include ad rows, which are left out of the queue.
     */
    @Override
    public void playSongAt(int position) {
        if (action == 1) {
            List<Song> songs = ((AbsArtistDetailsFragment) fragment).getSongs();
            MusicPlayerRemote.openQueue(position, songs, true);
            return;
        }
        SongAdapter adapter = (SongAdapter) ((AbsRecyclerViewFragment) fragment).adapter;
        // A missing adapter or an out-of-range position makes the call do nothing.
        if (adapter == null || position < 0 || position >= adapter.getDataSet().size()) {
            return;
        }
        Song tapped = adapter.getDataSet().get(position);
        List<Song> queue = new ArrayList<>();
        for (Song song : adapter.getDataSet()) {
            if (song.getViewType() == Song.VIEW_TYPE_SONG) {
                queue.add(song);
            }
        }
        // The start index is recomputed inside the filtered queue: for rows [song A, ad, song B],
        // tapping position 2 opens the queue [A, B] at index 1.
        MusicPlayerRemote.openQueue(queue.indexOf(tapped), queue, true);
    }
}
