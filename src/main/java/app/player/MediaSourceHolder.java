/*
 * Wraps one media source in a MaskingMediaSource and carries the bookkeeping a playlist keeps per
 * entry: its starting window index, a removal flag, an identity key and a list of child period
 * ids.
 */
package app.player;

import androidx.media3.common.Timeline;

import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;

public final class MediaSourceHolder implements TimelineHolder {
    public final ArrayList children;
    public final MaskingMediaSource mediaSource;
    public final Object uid;
    public int windowIndex;
    public boolean isRemoved;

    public MediaSourceHolder(MediaSource mediaSources, boolean trackTimelineUpdates) {
        mediaSource = new MaskingMediaSource(mediaSources, trackTimelineUpdates);
        children = new ArrayList();
        // A fresh Object gives each holder a unique identity key for uid lookups.
        uid = new Object();
    }

    @Override
    public final Object getUid() {
        return uid;
    }

    @Override
    public final Timeline getTimeline()
    {
        return mediaSource.getTimeline();
    }
}
