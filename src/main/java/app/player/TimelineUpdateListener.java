/*
 * Turns any source timeline refresh into an empty message 22 on the player's handler, reached
 * through the playlist manager's owner, which must be a PlayerInternal.
 */
package app.player;

import androidx.media3.common.Timeline;

import app.source.MediaSource;
import app.source.SourceInfoListener;

public final class TimelineUpdateListener implements SourceInfoListener {
    public final PlaylistManager owner;

    public TimelineUpdateListener(PlaylistManager playlistManager) {
        owner = playlistManager;
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline){
        ((PlayerInternal) owner.owner).handler.sendEmptyMessage(22);
    }
}
