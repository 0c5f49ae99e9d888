/*
 * Serves both as a Player.Listener position discontinuity event and as a transport
 * SynchronizationGuard critical section, with first, second and index reinterpreted by whichever
 * method runs. The three-argument constructor fixes eventType to 0 for player events, while the
 * four-argument one lets the caller choose it. execute hands first, second and index to
 * Uploader.h, so it needs an Uploader and a TransportContext.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import app.analytics.AudioListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class PositionDiscontinuityEvent implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final int eventType;
    public final Object first, second;
    public final int index;

    public PositionDiscontinuityEvent(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int discontinuityReason)
    {
        eventType = 0;
        index = discontinuityReason;
        first = oldPosition;
        second = newPosition;
    }

    /**
     * Any mode other than 0 makes invoke cast the listener to AudioListener instead of
     * Player.Listener.
     */
    public PositionDiscontinuityEvent(Object _first, Object _second, int discontinuityReason, int mode) 
    {
        eventType = mode;
        index=discontinuityReason;
        first=_first;
        second=_second;
    }

    @Override
    public final Object execute() {
        return Uploader.h(((Uploader)first), ((TransportContext)second), index);
    }

    @Override
    public final void invoke(Object listener) {
        switch(eventType){
            case 0:{
                Player.PositionInfo oldPosition = (Player.PositionInfo)first;
                Player.PositionInfo newPosition = (Player.PositionInfo)second;
                Player.Listener _listener = (Player.Listener)listener;
                final int discontinuityReason = index;

                // Both the single-argument and the position-aware overloads are called, in that
                // order, with the same reason.
                _listener.onPositionDiscontinuity(discontinuityReason);
                _listener.onPositionDiscontinuity(oldPosition, newPosition, discontinuityReason);
            }  return;
            default: {
                AudioListener _listener = (AudioListener)listener;
                _listener.getClass();
            } return;
        }
    }
}
