/*
 * Delivers a single boolean player setting change to a Player.Listener, with eventType choosing
 * the callback: 0 reports the shuffle mode and any other value reports skip silence.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class BooleanPlayerEvent implements ListenerSet.Event {
    public final int eventType;
    public final boolean flag;

    public BooleanPlayerEvent(boolean flag, int _event) {
        eventType = _event;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj)
    {
        Player.Listener listener = (Player.Listener)obj;

        switch(eventType){
            case 0 -> listener.onShuffleModeEnabledChanged(flag);
            default -> listener.onSkipSilenceEnabledChanged(flag);
        }
    }
}
