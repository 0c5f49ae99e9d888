/*
 * Reports a PlaybackInfo timeline or play-when-ready change to a Player.Listener, chosen by
 * eventType: 0 sends the timeline and any other value sends playWhenReady.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class TimelineChangeEvent implements ListenerSet.Event {
    public final int eventType;
    public final PlaybackInfo playbackInfo;
    public final int windowIndex;
    public TimelineChangeEvent(int _windowIndex, int _event, PlaybackInfo info) {
        eventType = _event;
        playbackInfo = info;
        windowIndex = _windowIndex;
    }

    @Override
    public final void invoke(Object listener) {
        Player.Listener _listener = (Player.Listener)listener;

        // windowIndex is passed as each callback's int reason argument, not as a window position.
        switch(eventType){
            case 0 -> _listener.onTimelineChanged(playbackInfo.timeline, windowIndex);
            default -> _listener.onPlayWhenReadyChanged(playbackInfo.playWhenReady, windowIndex);
        }
    }
}
