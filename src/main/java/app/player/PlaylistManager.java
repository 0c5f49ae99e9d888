/*
 * Keeps an ordered playlist of MediaSourceHolder entries with the running window index of each,
 * and builds a ConcatenatedTimeline over them with the current shuffle order. Holders are indexed
 * by position in holders, by uid in uidToHolder and by live period in periodToHolder, while
 * registrations records the listeners attached when a holder's source is prepared. Once prepared
 * is set, insertion prepares each new source, and removal or period release can release it. A
 * holder's source is released only after it is both marked removed and left with no child periods.
 */
package app.player;

import android.os.Handler;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsEventListener;
import app.datasource.MediaSourceFactory;
import app.drm.ExceptionCallback;
import app.drm.ListenerRegistration;
import app.events.TimelineCallback;
import app.source.EventDispatcher;
import app.source.EventListenerHolder;
import app.source.MediaPeriod;
import app.source.MediaSourceWrapper;
import app.source.PeriodId;
import app.source.ShuffleOrder;
import app.source.SourceTimeline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaylistManager {
    /**
     * Playlist order; each holder's windowIndex is the sum of the window counts of the holders
     * before it.
     */
    public final ArrayList holders;
    public final HashMap uidToHolder;
    public final PlaylistInfoRefreshListener owner;
    public final AnalyticsCollector analyticsCollector;
    public final IdentityHashMap periodToHolder;
    public final EventDispatcher eventDispatcher;
    public final ExceptionCallback listenerSet;
    /**
     * Holders that removePendingHolders disables once they have no child periods; a holder is
     * added when it is prepared while periodToHolder is empty.
     */
    public final HashSet pendingRemoval;
    public final HashMap registrations;
    public MediaSourceFactory mediaSourceFactory;
    public ShuffleOrder shuffleOrder;
    /**
     * When false, adding holders records them without preparing sources, and removing them
     * releases nothing.
     */
    public boolean prepared;


    public PlaylistManager(
        PlaylistInfoRefreshListener _owner
        , AnalyticsEventListener listener
        , Handler handler
        , AnalyticsCollector analyticsCollecto
    ) {
        analyticsCollector = analyticsCollecto;
        owner = _owner;
        shuffleOrder = new ShuffleOrder();
        periodToHolder = new IdentityHashMap();
        uidToHolder = new HashMap();
        holders = new ArrayList();

        eventDispatcher = new EventDispatcher();
        listenerSet = new ExceptionCallback();
        registrations = new HashMap();
        pendingRemoval = new HashSet();

        // The same handler and listener are registered twice, once on the event dispatcher and
        // once on the ExceptionCallback list, so both event streams reach the analytics listener.
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(listener);
        ((CopyOnWriteArrayList) eventDispatcher.listeners).add(new EventListenerHolder(handler, listener));

        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(listener);
        ListenerRegistration listenerRegistration = new ListenerRegistration(handler, listener );
        listenerSet.listeners.add(listenerRegistration);
    }

    public Timeline addMediaSources(int insertionIndex, List insertedHolders, ShuffleOrder newshuffleorder) {
        if (!insertedHolders.isEmpty()) {
            // An empty list leaves the shuffle order untouched and only rebuilds the timeline.
            shuffleOrder = newshuffleorder;

            for (int i = insertionIndex; i < insertedHolders.size() + insertionIndex; i++) {
                MediaSourceHolder holderHolder = (MediaSourceHolder)insertedHolders
                    .get(i-insertionIndex);

                ArrayList holders2 = holders;
                if (i > 0) {
                    MediaSourceHolder iMinus1Holder = (MediaSourceHolder) holders2.get(i - 1);
                    // Starts right after the previous holder: if holder 1 has windowIndex 3 and 2
                    // windows, a holder inserted at 2 gets windowIndex 5.
                    holderHolder.windowIndex = iMinus1Holder.windowIndex + iMinus1Holder.mediaSource.timeline.getWindowCount();
                    holderHolder.isRemoved = false;
                    holderHolder.children.clear();
                } else {
                    holderHolder.windowIndex = 0;
                    holderHolder.isRemoved = false;
                    holderHolder.children.clear();
                }

                // Holders from position i onward shift by the new holder's window count before it
                // is inserted, so the new holder itself is not shifted; with 4 windows, a holder
                // at windowIndex 5 moves to 9.
                int nwc = holderHolder.mediaSource.timeline.getWindowCount();
                for (int i2 = i; i2 < holders2.size(); i2++) {
                    ((MediaSourceHolder) holders2
                        .get(i2)).windowIndex += nwc;
                }
                holders2.add(i, holderHolder);

                uidToHolder.put(holderHolder.uid, holderHolder);
                if (prepared) {
                    // Right after preparation, the holder is either queued in pendingRemoval when
                    // no periods exist anywhere, or its source is disabled at once through its
                    // registration.
                    prepareHolder(holderHolder);
                    if (periodToHolder.isEmpty()) {
                        pendingRemoval.add(holderHolder);
                    } else {
                        SourceRegistration s = (SourceRegistration) registrations.get(holderHolder);
                        if (s != null) {
                            s.mediaSource.disable(s.listener);
                        }
                    }
                }
            }
        }
        return buildTimeline();
    }

    public Timeline buildTimeline() {
        // An empty playlist yields Timeline.EMPTY without touching any holder.
        if (holders.isEmpty()) {
            return Timeline.EMPTY;
        }
        // Recomputes every windowIndex from scratch as a running sum; window counts 2, 3 and 1
        // give indices 0, 2 and 5.
        int windowIndex = 0;
        for (int i = 0; i < holders.size(); i++) {
            MediaSourceHolder holder = (MediaSourceHolder)holders.get(i);
            holder.windowIndex = windowIndex;
            windowIndex += holder.mediaSource.timeline.getWindowCount();
        }
        return new ConcatenatedTimeline(holders, shuffleOrder);
    }

    public void removePendingHolders()
    {
        Iterator iter = pendingRemoval.iterator();
        while (iter.hasNext()) {
            MediaSourceHolder holder = (MediaSourceHolder)iter.next();
            // Holders that still own periods stay in the set for a later pass.
            if (holder.children.isEmpty()) {
                SourceRegistration r = (SourceRegistration)registrations.get(holder);
                if (r != null) {r.mediaSource.disable(r.listener);  }
                iter.remove();
            }
        }
    }

    public void maybeReleaseHolder(MediaSourceHolder playlistHolderHolder){
        if ( (playlistHolderHolder.isRemoved)
             && (playlistHolderHolder.children.isEmpty())
        )
        {
            SourceRegistration r = (SourceRegistration)registrations
                                      .remove(playlistHolderHolder);
            // Reaching here requires a registration created by prepareHolder; a released holder is
            // no longer in registrations, so releasing it a second time throws.
            Assertions.checkNotNull(r);

            r.mediaSource.releaseSource(r.listener);
            r.mediaSource.removeEventListener(r.callback);
            r.mediaSource.removeDrmEventListener(r.callback);

            pendingRemoval.remove(playlistHolderHolder);
        }
    }

    public void prepareHolder(MediaSourceHolder playlistHolderHolder)
    {
        MediaSourceWrapper mediaSource = playlistHolderHolder.mediaSource;
        TimelineUpdateListener updateListener = new TimelineUpdateListener(this);
        TimelineCallback timelineCallback = new TimelineCallback(this, playlistHolderHolder);

        // The registration is stored before any listener is attached or the source is prepared, so
        // later disable and release calls can find it.
        registrations.put(playlistHolderHolder, new SourceRegistration(mediaSource, updateListener, timelineCallback));

        // Source and DRM events are posted to the current thread's looper, or to the main looper
        // when the thread has none.
        Handler currentOrMainLooper = Util.createHandlerForCurrentOrMainLooper();
        Assertions.checkNotNull(currentOrMainLooper);
        Assertions.checkNotNull(timelineCallback);

        EventDispatcher sourceDispatcher = mediaSource.eventDispatcher;
        Assertions.checkNotNull(currentOrMainLooper);
        Assertions.checkNotNull(timelineCallback);
        ((CopyOnWriteArrayList) sourceDispatcher.listeners).add(new EventListenerHolder(currentOrMainLooper, timelineCallback));

        Handler drmHandler = Util.createHandlerForCurrentOrMainLooper();
        Assertions.checkNotNull(drmHandler);
        Assertions.checkNotNull(timelineCallback);

        ExceptionCallback drmDispatcher = mediaSource.drmEventDispatcher;
        Assertions.checkNotNull(drmHandler);
        Assertions.checkNotNull(timelineCallback);
        ListenerRegistration registration = new ListenerRegistration(drmHandler, timelineCallback);
        drmDispatcher.listeners.add(registration);

        mediaSource.prepareSource(updateListener, mediaSourceFactory, analyticsCollector);
    }

    public void releasePeriod(MediaPeriod mediaPeriod)
    {
        // The period must have been recorded in periodToHolder; an unknown period throws.
        MediaSourceHolder playlistHolderHolder = Assertions
            .checkNotNull((MediaSourceHolder)periodToHolder.remove(mediaPeriod));

        playlistHolderHolder.mediaSource.releasePeriod(mediaPeriod);
        playlistHolderHolder.children.remove(((PeriodId) mediaPeriod).periodId);
        // Unused holders are disabled only while other periods are still live.
        if (!periodToHolder.isEmpty())
        {
            removePendingHolders();
        }
        maybeReleaseHolder(playlistHolderHolder);
    }

    public void removeMediaSources(int firstIndex, int endIndex)
    {
        // Walks from endIndex - 1 down to firstIndex so that removing one holder does not shift
        // the indices still to be removed; endIndex is exclusive.
        for (int i = (endIndex-1); i >= firstIndex; i--) {
            MediaSourceHolder holder = (MediaSourceHolder)holders.remove(i);

            uidToHolder.remove(holder.uid);
            SourceTimeline timeline = holder.mediaSource.timeline;
            // Later holders move back by the removed holder's window count; the timeline is not
            // rebuilt here.
            int windowOffset = -timeline.getWindowCount();
            for (int i2 = i; i2 < holders.size(); i2++) {
                ((MediaSourceHolder)holders.get(i2)).windowIndex += windowOffset;
            }
            holder.isRemoved = true;
            if (prepared) {
                maybeReleaseHolder(holder);
            }
        }
    }
}
