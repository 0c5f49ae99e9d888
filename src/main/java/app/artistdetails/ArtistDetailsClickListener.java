/*
 * Turns a tap on an artist details screen into playback of that fragment's songs, choosing the
 * mode from the action code fixed at construction. Action 0 opens the songs as a queue starting at
 * position 0, and every other value plays them shuffled.
 */
package app.artistdetails;

import android.view.View;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists.AbsArtistDetailsFragment;

import app.dialogs.NullChecks;
import music.remote.MusicPlayerRemote;

public final class ArtistDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final AbsArtistDetailsFragment fragment;

    public ArtistDetailsClickListener(AbsArtistDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The song list is fetched from the fragment at click time, not captured when the listener
        // is built.
        int i = action;
        AbsArtistDetailsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                NullChecks.checkNotNullParameter(fragment, "this$0");
                MusicPlayerRemote.openQueue(0, fragment.getSongs(), true);
                return;
            default:
                NullChecks.checkNotNullParameter(fragment, "this$0");
                MusicPlayerRemote.playSongsShuffled(fragment.getSongs());
                return;
        }
    }
}
