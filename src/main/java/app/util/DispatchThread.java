/*
 * A Thread whose run() picks its job by the kind field, with payload holding what that job needs.
 * Kind 0 loops a DecoderWorker until decode() returns false. Kind 1 lowers the thread priority and
 * runs the Runnable that was given to the Thread constructor. Kind 2 logs an elapsed time from
 * e4_2.m(), passes it on together with the influences of trackers that are not in the DEFAULT
 * state, and then enqueues a delayed, network-constrained unique work request under a fixed tag.
 * Any other kind invokes payload as a callback. The two specialised constructors fix the kind,
 * while the general one takes any kind.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.r_2;
import androidx.work.s;
import androidx.work.y_2;

import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.decoder.DecoderWorker;
import app.dialogs.NullChecks;
import app.dispatch.Dispatcher;
import app.influence.TrackerState;
import app.notifications.NotificationTracker;
import app.registry.TrackerRegistry;

import com.onesignal.OSFocusHandler$OnLostFocusWorker;
import com.onesignal.c4_2;
import com.onesignal.e4_2;
import com.onesignal.g0_2;
import com.onesignal.t3_2;
import com.onesignal.t_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptySet;

public final class DispatchThread extends Thread {

    // Selects the task run by this thread: 0 decoder loop, 1 low-priority runnable,
    // 2 focus-lost handling, otherwise a callback.
    public final int kind;
    /**
     * Holds the DecoderWorker for kind 0, the Dispatcher for kind 1 and the callback for the
     * default kind; kind 2 never reads it.
     */
    public final Object payload;

    /**
     * The caller must pair kind with a payload of the type run() casts it to, or run() fails with
     * ClassCastException.
     */
    public DispatchThread(Object payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * A named decoder thread, fixed to kind 0.
     */
    public DispatchThread(DecoderWorker worker) {
        super("ExoPlayer:SimpleDecoder");
        kind = 0;
        payload = worker;
    }
    /**
     * The Runnable goes to Thread, so super.run() in kind 1 executes it; the dispatcher is only
     * stored.
     */
    public DispatchThread(Dispatcher dispatcher,Runnable runnable) {
        super(runnable);
        kind = 1;
        payload = dispatcher;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final DecoderWorker worker = (DecoderWorker) payload;
                   try {
                       // The loop has an empty body because decode() does the work, and its false
                       // return ends the thread.
                       while (worker.decode()) {
                        }
                   } catch (InterruptedException e) {
                       // An interrupt ends the loop by throwing IllegalStateException, which wraps
                       // the InterruptedException.
                       throw new IllegalStateException(e);
                   }
                return;
            case 1:
                // On Android a larger value means a lower priority, so 9 runs behind threads at
                // the default priority of 0.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;

            case 2:
                final t_2 focusState = e4_2.m();
                final Long timeElapsed = focusState.f();

                final String message = "Application stopped focus time: " + (Long) focusState.p + " timeElapsed: " + timeElapsed;
                c4_2.d(message);

                // When there is no elapsed time, tracker handling is skipped, but the worker is
                // still scheduled below.
                if (timeElapsed != null) {
                    Collection<NotificationTracker> trackers = ((ConcurrentHashMap) ((TrackerRegistry) e4_2.C.p).trackers).values();
                   NullChecks.checkNotNullExpressionValue(trackers, "trackers.values");

                    Iterable<NotificationTracker> trackerIterable = trackers;
                    Collection<NotificationTracker> activeTrackers = new ArrayList<>();
                    Iterator<NotificationTracker> iterator = trackerIterable.iterator();

                    while (iterator.hasNext()) {
                        NotificationTracker tracker = iterator.next();
                        // Only trackers whose state differs from DEFAULT contribute an influence.
                        if (!NullChecks.areEqual(tracker.getState(), TrackerState.DEFAULT)) {
                            activeTrackers.add(tracker);
                        }
                    }

                    // activeTrackers was built as an ArrayList, so this cast holds.
                    final ArrayList attributedTrackers = (ArrayList) activeTrackers;

                    ArrayList influenceParams = new ArrayList(CollectionUtils.sizeOrDefault(attributedTrackers));

                    Iterator trackerIterator = attributedTrackers.iterator();
                    while (trackerIterator.hasNext()) {
                        NotificationTracker tracker = (NotificationTracker) trackerIterator.next();
                        influenceParams.add(tracker.getInfluence());
                    }

                    g0_2 repository = (g0_2) focusState.q;

                    repository.b(influenceParams).f(timeElapsed, influenceParams);
                }
                Context ctx = e4_2.b;
                NullChecks.checkNotNullParameter(ctx, "context");
                String tag = "FOCUS_LOST_WORKER_TAG";
                long delay = 2000L;

                NetworkType defaultNetworkType = NetworkType.NOT_REQUIRED;

                LinkedHashSet contentUriTriggers = new LinkedHashSet<>();

                NetworkType networkType = NetworkType.CONNECTED;
                NullChecks.checkNotNullParameter(networkType, "networkType");
                // The content URI trigger set is empty, and below API 24 an empty set is used
                // instead, so there are no triggers either way.
                Set triggers = Build.VERSION.SDK_INT >= 24 ? ListUtils.toSet(contentUriTriggers) : EmptySet.INSTANCE;

                // The constraints require a connected network, with all four boolean flags false.
                androidx.work.e_2 constraints =
                        new androidx.work.e_2(networkType,
                                false, false, false, false, -1L, -1L,
                                triggers);

                // Create a work request with a delay
                y_2 workRequestBuilder = new r_2(OSFocusHandler$OnLostFocusWorker.class);
                workRequestBuilder.b.j = constraints;
                // The work becomes eligible 2000 ms after it is enqueued.
                y_2 delayedBuilder = workRequestBuilder.b(delay, TimeUnit.MILLISECONDS);
                // The same tag also serves as the unique work name below.
                delayedBuilder.c.add(tag);
                s workRequest = delayedBuilder.a();

                // Enqueue as unique work, keeping an already pending request
                t3_2.r(ctx)
                        .A(tag,
                                ExistingWorkPolicy.KEEP,
                                Collections.singletonList(workRequest));
                return;
            // Any other kind casts payload to ga.a_2 and calls invoke().
            default:
                ((ga.a_2) this.payload).invoke();
                return;
        }
    }
}
