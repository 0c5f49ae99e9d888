/*
 * Exposes an identity key and the current Timeline for one playlist entry.
 */
package app.player;

import androidx.media3.common.Timeline;

public interface TimelineHolder {
    Object getUid();
    Timeline getTimeline();
}
