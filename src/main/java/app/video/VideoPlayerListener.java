package app.video;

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
import androidx.media3.common.f_2;
import androidx.media3.common.text.CueGroup;

import app.databinding.BaseVideoPlayerBinding;
import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity;
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.base.BaseActivity;

import java.util.List;

/**
 * Player.Listener for VideoPlayerActivity. Only playback-state changes touch the UI. Every other
 * callback forwards to f_2 unchanged, passing this listener first and then the callback's own
 * arguments in the same order.
 */
public final class VideoPlayerListener implements Player.Listener {

    public final VideoPlayerActivity activity;

    public VideoPlayerListener(final VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        f_2.a(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        f_2.b(this, i);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        f_2.c(this, commands);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        f_2.d(this, cueGroup);
    }

    /**
     * This overload forwards to f_2.e, while the CueGroup overload goes to f_2.d. Keep each
     * pairing when editing.
     */
    @Override
    public final void onCues(List list) {
        f_2.e(this, list);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        f_2.f(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(final int n, final boolean b) {
        f_2.g(this, n, b);
    }

    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        f_2.h(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
        f_2.i(this, b);
    }

    @Override
    public final void onIsPlayingChanged(final boolean b) {
        f_2.j(this, b);
    }

    @Override
    public final void onLoadingChanged(final boolean b) {
        f_2.k(this, b);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long l) {
        f_2.l(this, l);
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int n) {
        f_2.m(this, mediaItem, n);
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        f_2.n(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        f_2.o(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
        f_2.p(this, b, n);
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        f_2.q(this, playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // The field is read as BaseActivity so that getBinding() is reachable. Its result is cast
        // to BaseVideoPlayerBinding to reach loadingBar.
        BaseActivity activity = this.activity;
        // State 2 is buffering: the loading bar is shown only then.
        if (playbackState == 2) {
            int defaultValue = VideoPlayerActivity.DEFAULT_VALUE;
            ((BaseVideoPlayerBinding) activity.getBinding()).loadingBar.setVisibility(0);
        } else {
            int defaultValue = VideoPlayerActivity.DEFAULT_VALUE;
            ((BaseVideoPlayerBinding) activity.getBinding()).loadingBar.setVisibility(8);
        }
        // The bar is updated before forwarding, so the UI reflects the new state even if the
        // forwarded call throws.
        f_2.r(this, playbackState);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
        f_2.s(this, n);
    }

    @Override
    public final void onPlayerError(final PlaybackException p0) {
        // The error is checked under the name "error" before it is forwarded.
        NullChecks.checkNotNullParameter(p0, "error");
        f_2.t(this, p0);
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException playbackException) {
        f_2.u(this, playbackException);
    }

    @Override
    public final void onPlayerStateChanged(final boolean b, final int n) {
        f_2.v(this, b, n);
    }

    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        f_2.w(this, mediaMetadata);
    }

    /**
     * The three-argument overload goes to f_2.y and the one-argument overload to f_2.x. These
     * targets are not in alphabetical order, so keep each pairing.
     */
    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo positionInfo, final Player.PositionInfo positionInfo2, final int n) {
        f_2.y(this, positionInfo, positionInfo2, n);
    }

    @Override
    public final void onPositionDiscontinuity(final int n) {
        f_2.x(this, n);
    }

    @Override
    public final void onRenderedFirstFrame() {
        f_2.z(this);
    }

    @Override
    public final void onRepeatModeChanged(final int n) {
        f_2.A(this, n);
    }

    @Override
    public final void onSeekBackIncrementChanged(final long l) {
        f_2.B(this, l);
    }

    @Override
    public final void onSeekForwardIncrementChanged(final long l) {
        f_2.C(this, l);
    }

    @Override
    public final void onSeekProcessed() {
        f_2.D(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean b) {
        f_2.E(this, b);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean b) {
        f_2.F(this, b);
    }

    @Override
    public final void onSurfaceSizeChanged(final int n, final int n2) {
        f_2.G(this, n, n2);
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int n) {
        f_2.H(this, timeline, n);
    }

    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters trackSelectionParameters) {
        f_2.I(this, trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(final Tracks p0) {
        // The tracks are checked under the name "tracks" before they are forwarded.
        NullChecks.checkNotNullParameter(p0, "tracks");
        f_2.J(this, p0);
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        f_2.K(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(final float n) {
        f_2.L(this, n);
    }
}
