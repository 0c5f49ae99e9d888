/*
 * Handles taps on the album details screen by handing the fragment's song list to
 * MusicPlayerRemote. Action 0 opens the queue at index 0, and any other action plays the same
 * songs shuffled.
 */
package app.albumdetails;

import android.view.View;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album.AlbumDetailsFragment;

import music.remote.MusicPlayerRemote;

public final class AlbumDetailsClickListener implements View.OnClickListener {

    public final int action;
    public final AlbumDetailsFragment fragment;

    public AlbumDetailsClickListener(AlbumDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        AlbumDetailsFragment fragment = this.fragment;
        // Only 0 is matched explicitly, so any nonzero action falls to the shuffle branch.
        switch (action) {
            case 0:
                int num = AlbumDetailsFragment.DEFAULT_INDEX;
                l7.b_2.m(fragment, "this$0");
                MusicPlayerRemote.openQueue(0, fragment.songs, true);
                break;
            default:
                int num2 = AlbumDetailsFragment.DEFAULT_INDEX;
                l7.b_2.m(fragment, "this$0");
                MusicPlayerRemote.playSongsShuffled(fragment.songs);
                break;
        }
    }
}
