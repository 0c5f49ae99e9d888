/*
 * Turns a mostly horizontal fling into a track change: a leftward fling (negative x velocity)
 * plays the previous track, and a rightward one plays the next track through the bound service.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;

import music.remote.MusicPlayerRemote;

import app.dialogs.NullChecks;

public final class MusicFlingListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        NullChecks.checkNotNullParameter(e1, "e1");
        NullChecks.checkNotNullParameter(e2, "e2");
        try {
            // Flings where vertical speed dominates, ties, and zero x velocity fall through and
            // return false, leaving the event unconsumed.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX < 0.0f) {
                    MusicPlayerRemote.playPrevious();
                    return true;
                } else if (velocityX > 0.0f) {
                    MusicPlayerRemote musicPlayerRemote =
                            MusicPlayerRemote.INSTANCE;
                    MusicService musicService = MusicPlayerRemote.service;
                    // With no bound service the next track is skipped, yet the fling still counts
                    // as handled.
                    if (musicService != null) {
                        musicService.playNext();
                    }
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
