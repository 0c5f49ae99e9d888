/*
 * Runnable that refreshes the MusicService notification and then sends the play-state-changed
 * broadcast, in that order. The service is null-checked at construction, and the handler is stored
 * beside it.
 */
package app.playback;

import android.os.Handler;

import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;

public final class PlayStateNotifier implements Runnable {
    public final MusicService service;
    public final Handler handler;

    public PlayStateNotifier(MusicService musicService, Handler handler) {
        NullChecks.checkNotNullParameter(musicService, "musicService");
        this.service = musicService;
        this.handler = handler;
    }

    @Override
    public final void run() {
        MusicService service = this.service;
        service.refreshNotification();
        service.broadcast("com.gartanex.musicplayer.musicapps.music.playstatechanged");
    }
}
