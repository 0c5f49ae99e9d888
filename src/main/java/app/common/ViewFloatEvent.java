package app.common;

import android.view.View;

import androidx.media3.common.util.ListenerSet;

import app.audio.AudioListener;
import app.audio.PlaybackEventInfo;
import app.view.ViewTransformer;

public final class ViewFloatEvent implements ViewTransformer, ListenerSet.Event {
    /**
     * Both constructor arguments are discarded, so the instance keeps no state.
     */
    public ViewFloatEvent(PlaybackEventInfo eventInfo, float value) {
    }

    @Override
    public void transform(View view, float value) {
    }

    @Override
    public void invoke(Object listener) {
        // Only verifies the listener; there is no callback to forward.
        ((AudioListener) listener).getClass();
    }
}
