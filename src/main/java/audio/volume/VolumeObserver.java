/*
 * Watches for setting changes and acts only when the music stream volume has changed since the
 * last call. When the pause_on_zero_volume preference is on, a drop to zero pauses a playing
 * service and sets its pausedOnZeroVolume mark. A later rise to one or more resumes playback only
 * if that mark is set, and then clears it. The listener must be a MusicService, because onChange
 * casts it.
 */
package audio.volume;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import app.common.AppPrefs;
import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;

/**
 * Pauses playback when the music volume drops to zero and resumes it when the volume comes back,
 * if enabled in the preferences.
 */
public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final int streamType;
    public float lastVolume;
    public final VolumeChangeListener listener;

    public VolumeObserver(Handler handler, AudioManager audioManager, VolumeChangeListener listener) {
        super(handler);

        NullChecks.checkNotNullParameter(audioManager, "audioManager");
        NullChecks.checkNotNullParameter(listener, "listener");

        this.audioManager = audioManager;
        this.streamType = AudioManager.STREAM_MUSIC;
        this.listener = listener;

        // Seeds lastVolume, so the first onChange acts only on a real change.
        this.lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        if (audioManager == null || listener == null) {
            return;
        }

        audioManager.getStreamMaxVolume(streamType);
        int currentVolume = audioManager.getStreamVolume(streamType);
        float normalizedVolume = (float) currentVolume;

        // Repeated notifications at the same level are ignored: 5 then 5 does nothing, while 5
        // then 0 goes on.
        if (normalizedVolume == lastVolume) {
            return;
        }

        // lastVolume is updated even when the preference is off, so turning the preference on
        // later reacts only to the next change.
        lastVolume = normalizedVolume;
        MusicService service = (MusicService) listener;
        if (AppPrefs.prefs.getBoolean("pause_on_zero_volume", false)) {
            if (service.isPlaying() && currentVolume < 1) {
                service.pause(false);
                // The mark limits automatic resuming to pauses this observer caused, so a manual
                // pause is not undone by a volume rise.
                service.pausedOnZeroVolume = true;
            } else if (service.pausedOnZeroVolume && currentVolume >= 1) {
                service.play();
                service.pausedOnZeroVolume = false;
            }
        }
    }
}
