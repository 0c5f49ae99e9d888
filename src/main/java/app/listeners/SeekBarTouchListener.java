/*
 * Pauses and resumes the fragment's progress refresh around a slider drag. Touching the slider
 * cancels pending refresh messages. Releasing it seeks the service to the slider value and
 * schedules a new refresh. Both callbacks share the fragment's progressViewUpdateHelper handler
 * and message code 1, and that handler must be set before any touch.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.google.android.material.slider.Slider;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsPlayerControlsFragment;

import app.dialogs.NullChecks;
import music.remote.MusicPlayerRemote;

public final class SeekBarTouchListener implements Slider.OnSliderTouchListener {
    public final AbsPlayerControlsFragment fragment;

    public SeekBarTouchListener(AbsPlayerControlsFragment absPlayerControlsFragment) {
        this.fragment = absPlayerControlsFragment;
    }

@Override
    public final void onStartTrackingTouch(Slider slider) {
        NullChecks.checkNotNullParameter(slider, "slider");
        AbsPlayerControlsFragment fragment = this.fragment;
        fragment.getClass();
        Handler handler = fragment.progressViewUpdateHelper;
        if (handler == null) {
            NullChecks.throwUninitializedPropertyAccessException("progressViewUpdateHelper");
            throw null;
        }
        // Dropping queued code-1 messages keeps refreshes from overwriting the thumb while the
        // user drags.
        handler.removeMessages(1);
    }

@Override
    public final void onStopTrackingTouch(Slider slider) {
        NullChecks.checkNotNullParameter(slider, "slider");
        // The value is read in the slider's own units, truncated to int, and passed straight to
        // seek.
        int value = (int) slider.getValue();
        AbsPlayerControlsFragment fragment = this.fragment;
        fragment.getClass();
        // A missing service or a failed seek is ignored, so the refresh below is still scheduled.
        try {
            MusicService service = MusicPlayerRemote.service;
            if (service != null) {
                service.seek(value);
            }
        } catch (Exception e) {
        }
        Handler handler = fragment.progressViewUpdateHelper;
        if (handler == null) {
            NullChecks.throwUninitializedPropertyAccessException("progressViewUpdateHelper");
            throw null;
        }
        Message obtainMessage = handler.obtainMessage(1);
        NullChecks.checkNotNullExpressionValue(obtainMessage, "obtainMessage(CMD_REFRESH_PROGRESS_VIEWS)");
        // Clearing first leaves exactly one refresh pending, and it runs after 1 ms.
        handler.removeMessages(1);
        handler.sendMessageDelayed(obtainMessage, 1L);
    }
}
