/*
 * Listens to a Media3 Player on behalf of VideoPlayerActivity. Only playback state changes do work
 * of their own: they show the activity's loading bar while buffering and hide it otherwise.
 * onPlayerError and onTracksChanged first hand their argument to NullChecks.checkNotNullParameter.
 * Every callback except onSeekProcessed ends by calling the Player.Listener default method, so
 * otherwise the interface defaults decide the behavior.
 */
package app.video;

import android.view.View;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import app.databinding.BaseVideoPlayerBinding;
import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity;
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.base.BaseActivity;

import java.util.List;

public final class VideoPlayerListener implements Player.Listener {

    /**
     * The activity whose binding holds the loading bar; it is set once in the constructor.
     */
    public final VideoPlayerActivity activity;

    /**
     * Keeps the activity reference and sets up nothing else, so the listener is ready as soon as
     * it is registered with a player.
     */
    public VideoPlayerListener(final VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    /**
     * There are two onCues overloads: this one receives a CueGroup, the one below a raw List.
     */
    @Override
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public final void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(final int n, final boolean b) {
        Player.Listener.super.onDeviceVolumeChanged(n, b);
    }

    /**
     * Receives the player and the events that changed together; this class adds no handling here
     * beyond the default.
     */
    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
        Player.Listener.super.onIsLoadingChanged(b);
    }

    @Override
    public final void onIsPlayingChanged(final boolean b) {
        Player.Listener.super.onIsPlayingChanged(b);
    }

    /**
     * Both onLoadingChanged and onIsLoadingChanged report loading state, but neither changes the
     * loading bar, which follows playback state only.
     */
    @Override
    public final void onLoadingChanged(final boolean b) {
        Player.Listener.super.onLoadingChanged(b);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long l) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(l);
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int n) {
        Player.Listener.super.onMediaItemTransition(mediaItem, n);
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    /**
     * Play-when-ready changes do not touch the loading bar; only onPlaybackStateChanged does.
     */
    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
        Player.Listener.super.onPlayWhenReadyChanged(b, n);
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Upcast to BaseActivity to call getBinding, whose result is cast to
        // BaseVideoPlayerBinding to reach loadingBar.
        BaseActivity activity = this.activity;
        // The loading bar is shown only while buffering.
        if (playbackState == Player.STATE_BUFFERING) {
            ((BaseVideoPlayerBinding) activity.getBinding()).loadingBar.setVisibility(View.VISIBLE);
        } else {
            ((BaseVideoPlayerBinding) activity.getBinding()).loadingBar.setVisibility(View.GONE);
        }
        // Delegating after setting visibility keeps the interface default behavior. For example, a
        // change from STATE_BUFFERING to STATE_READY first sets loadingBar to GONE, then runs the
        // default.
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(n);
    }

    @Override
    public final void onPlayerError(final PlaybackException p0) {
        // The label "error" names the parameter for NullChecks. The exception is then passed on
        // unchanged to the default handler.
        NullChecks.checkNotNullParameter(p0, "error");
        Player.Listener.super.onPlayerError(p0);
    }

    /**
     * Unlike onPlayerError, this callback's argument is not passed to NullChecks, so a null, which
     * Media3 sends when an error clears, goes straight to the default.
     */
    @Override
    public final void onPlayerErrorChanged(final PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }

    /**
     * A combined callback carrying play-when-ready and playback state; the loading bar is driven
     * from onPlaybackStateChanged, not from here.
     */
    @Override
    public final void onPlayerStateChanged(final boolean b, final int n) {
        Player.Listener.super.onPlayerStateChanged(b, n);
    }

    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    /**
     * There are two onPositionDiscontinuity overloads: this one gets the old and new positions
     * plus a reason code, the one below only the reason.
     */
    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo positionInfo, final Player.PositionInfo positionInfo2, final int n) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, n);
    }

    @Override
    public final void onPositionDiscontinuity(final int n) {
        Player.Listener.super.onPositionDiscontinuity(n);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(final int n) {
        Player.Listener.super.onRepeatModeChanged(n);
    }

    @Override
    public final void onSeekBackIncrementChanged(final long l) {
        Player.Listener.super.onSeekBackIncrementChanged(l);
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long l) {
        Player.Listener.super.onSeekForwardIncrementChanged(l);
    }

    public final void onSeekProcessed() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean b) {
        Player.Listener.super.onShuffleModeEnabledChanged(b);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean b) {
        Player.Listener.super.onSkipSilenceEnabledChanged(b);
    }

    @Override
    public final void onSurfaceSizeChanged(final int n, final int n2) {
        Player.Listener.super.onSurfaceSizeChanged(n, n2);
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int n) {
        Player.Listener.super.onTimelineChanged(timeline, n);
    }

    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(final Tracks p0) {
        // The label "tracks" names the parameter for NullChecks before the Tracks object is passed
        // to the default handler.
        NullChecks.checkNotNullParameter(p0, "tracks");
        Player.Listener.super.onTracksChanged(p0);
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        // Video size changes are not used to resize anything here; they only reach the default
        // handler.
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onVolumeChanged(final float n) {
        Player.Listener.super.onVolumeChanged(n);
    }
}
