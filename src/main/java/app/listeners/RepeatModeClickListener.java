/*
 * Click handler that moves the playback service's repeat mode forward one step, and does nothing
 * when MusicPlayerRemote holds no service.
 */
package app.listeners;

import android.view.View;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;

import music.remote.MusicPlayerRemote;

public final class RepeatModeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        try {
            MusicService service = MusicPlayerRemote.service;
            if (service == null) {
                return;
            }
            // Any stored value other than 0 or 1 goes back to 0. Exceptions are swallowed so a
            // click cannot crash.
            int repeatMode = service.repeatMode;
            // Cycles the repeat mode 0 -> 1 -> 2 -> 0
            service.setRepeatMode(repeatMode != 0 ? repeatMode != 1 ? 0 : 2 : 1);
        } catch (Exception e) {
        }
    }
}
