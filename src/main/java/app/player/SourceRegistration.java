/*
 * Groups a prepared media source with the source info listener and timeline callback attached to
 * it, so PlaylistManager can later disable, release and detach them together.
 */
package app.player;

import app.events.TimelineCallback;
import app.source.MediaSource;
import app.source.MediaSourceWrapper;
import app.source.SourceInfoListener;

public final class SourceRegistration {
    public final MediaSource mediaSource;
    public final SourceInfoListener listener;
    public final TimelineCallback callback;

    public SourceRegistration(
        MediaSourceWrapper mediaSourceWrapper
        , TimelineUpdateListener updateListener
        , TimelineCallback timelineCallback
    ) {
        mediaSource = mediaSourceWrapper;
        listener = updateListener;
        callback = timelineCallback;
    }
}
