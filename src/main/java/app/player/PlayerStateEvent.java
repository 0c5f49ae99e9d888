/*
 * Reports one aspect of a PlaybackInfo snapshot to a Player.Listener: eventType 0 to 7 picks the
 * field and callback, and any other value reports the playback state alone.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    public final int eventType;
    public final PlaybackInfo playbackInfo;

    public PlayerStateEvent(PlaybackInfo info, int _event) {
        eventType = _event;
        playbackInfo = info;
    }

    @Override
    public final void invoke(Object obj)
    {
        Player.Listener listener = (Player.Listener)obj;

        switch(eventType)
        {
            case 0 -> listener.onPlaybackSuppressionReasonChanged(playbackInfo.playbackSuppressionReason);
            // isPlaying is not stored in the snapshot but derived from it by PlayerUtil.isPlaying.
            case 1 -> listener.onIsPlayingChanged(PlayerUtil.isPlaying(playbackInfo));
            case 2 -> listener.onPlaybackParametersChanged(playbackInfo.playbackParameters);
            case 3 -> listener.onPlayerErrorChanged(playbackInfo.playbackError);
            case 4 -> listener.onPlayerError(playbackInfo.playbackError);
            case 5 -> listener.onTracksChanged(playbackInfo.trackSelectorResult.tracks);
            case 6 -> {
                // Both the older onLoadingChanged and onIsLoadingChanged receive the same flag, so
                // listeners overriding either one are notified.
                listener.onLoadingChanged(playbackInfo.isLoading);
                listener.onIsLoadingChanged(playbackInfo.isLoading);
            }
            case 7 -> listener.onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
            default -> listener.onPlaybackStateChanged(playbackInfo.playbackState);
        }
    }
}
