/*
 * Gathers many single-method callbacks into one object that holds an integer selector and a
 * target, covering media playback, navigation, tabs, input content, scheduling and task chains.
 * Each interface method casts target to the type its branch needs. It then passes target, with the
 * callback argument, to the matching listener method or static helper. Both then methods, execute
 * and the one-argument invoke pick a branch from kind, and any unlisted value falls to the last
 * branch; the other methods ignore kind. If kind and target do not match the branch, the call
 * fails with ClassCastException, so the constructing code must pair them correctly.
 */
package app.input;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.o_2;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.d1_2;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.dashboard.DashboardFragment;

import accessibility.AccessibilityCommand;
import accessibility.CommandArgs;

import app.player.PlayerEventHandler;
import app.player.PlayerUtil;

import app.dialogs.NullChecks;

import app.fragments.tabs.FragmentTabAdapter;

import app.media3.MediaUtils;

import callbacks.ExceptionCallback;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import navigation.ActivityDestination;
import navigation.NavigationDestination;
import navigation.NavigationGraph;
import navigation.NavigationOptions;

import seek.PlaybackTimeline;
import seek.TimestampScaler;

import video.FrameReleaseHelper;

// One callback object for many interfaces; kind selects what each call does with target.
public final class DelegateAdapter implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, Consumer, TimestampScaler,
        NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection, AccessibilityCommand,
        CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation,
        TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Read only by the multi-branch methods; a value outside the listed cases takes each method's
     * default branch.
     */
    public final int kind;
    /**
     * Payload or owner for the callback; its required runtime type depends on which method is
     * called and, for multi-branch methods, on kind.
     */
    public final Object target;

    /**
     * The target comes first and the selector second, the reverse of the field order.
     */
    public DelegateAdapter(Object log, int i) {
        this.kind = i;
        this.target = log;
    }

    @Override
    public final Task then(Object log) {
        // Kind 26 pairs a fetch response target with a config container argument. Every other kind
        // treats target as an HTTP connection and the argument as an installation token result.
        switch (kind) {
            case 26:
                return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) log);
            default:
                return ConfigRealtimeHttpClient.a((HttpURLConnection) target, (InstallationTokenResult) log);
        }
    }

    public final void setDisplay(Display display) {
        // Target must be a FrameReleaseHelper; kind is not used here.
        FrameReleaseHelper videoFrameReleaseHelper = ((FrameReleaseHelper) target);
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            // The frame duration is one second in nanoseconds divided by the refresh rate,
            // truncated. At 60 Hz that is 16,666,666 ns, and the match threshold is 80 percent of
            // it, 13,333,332 ns.
            videoFrameReleaseHelper.frameDurationNs = (long) (1_000_000_000 / refreshRate);
            videoFrameReleaseHelper.matchThresholdNs = videoFrameReleaseHelper.frameDurationNs * 80 / 100;
        } else {
            androidx.media3.common.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, a warning is logged and both fields get the same fixed negative
            // value instead of a derived duration.
            videoFrameReleaseHelper.frameDurationNs = -9223372036854775807L;
            videoFrameReleaseHelper.matchThresholdNs = -9223372036854775807L;
        }
    }

    /**
     * The roles are reversed here: target holds the exception, and the argument is the callback
     * that receives it.
     */
    @Override
    public final void accept(Object log) {
        ((ExceptionCallback) log).onException(((Exception) target));
    }

    @Override
    public final Object execute() {
        // Kind 16 loads client metrics and kind 17 cleans up the event store. Kind 18 and the
        // default hand target to static helpers of Uploader and WorkInitializer respectively.
        switch (kind) {
            case 16:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 17:
                return ((EventStore) target).cleanUp();
            case 18:
                return Uploader.i((Uploader) target);
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem log) {
        // Target is the navigation controller; both it and the selected menu item pass through the
        // null checks before use.
        androidx.navigation.d_2 navController = (androidx.navigation.d_2) target;
        NullChecks.checkParamNotNull(navController, "$navController");
        NullChecks.checkParamNotNull(log, "item");
        boolean selected = false;
        NavigationDestination navDestination = navController.g();
        // The current destination and its parent graph are both checked as non-null before the
        // item lookup in that graph.
        NullChecks.checkNotNull(navDestination);
        NavigationGraph navGraph = navDestination.parent;
        NullChecks.checkNotNull(navGraph);
        int enterAnim = R.animator.nav_default_enter_anim;
        int exitAnim = R.animator.nav_default_exit_anim;
        int popEnterAnim = R.animator.nav_default_pop_enter_anim;
        int popExitAnim = R.animator.nav_default_pop_exit_anim;
        // An item whose ID resolves to an activity destination swaps the animator resources for
        // the anim resources with the same names.
        if (navGraph.findNode(log.getItemId(), true) instanceof ActivityDestination) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        }
        boolean popUpTo = false;
        int popUpToId = -1;
        // Only when none of the mask bits are set in the item's order does navigation pop up to
        // the ID from the f_2.b lookup. Otherwise popUpToId stays -1 and popUpTo stays false.
        if ((log.getOrder() & 196608) == 0) {
            int trigger = NavigationGraph.initTrigger;
            popUpToId = androidx.navigation.f_2.b(navController.i()).id;
            popUpTo = true;
        }
        NavigationOptions navOptions = new NavigationOptions(true, true, popUpToId, false, popUpTo, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        try {
            // An IllegalArgumentException thrown while navigating to the item ID becomes a false
            // result instead of propagating.
            navController.l(log.getItemId(), null, navOptions, null);
            NavigationDestination currentDestination = navController.g();
            if (currentDestination != null) {
                // The item counts as selected only if the destination current after navigating has
                // the item ID in its hierarchy, as judged by MediaUtils. A null destination also
                // yields false.
                if (MediaUtils.hasDestinationInHierarchy(currentDestination, log.getItemId())) {
                    selected = true;
                }
            }
            return selected;
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    @Override
    public final boolean perform(View log, CommandArgs arguments) {
        // The command arguments are ignored; only target and the view are passed on.
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, log);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab log, int i) {
        FragmentTabAdapter adapter = (FragmentTabAdapter) target;
        int initialTab = DashboardFragment.initialTab;
        NullChecks.checkParamNotNull(adapter, "$adapter");
        NullChecks.checkParamNotNull(log, "tab");
        // Titles are taken by position, so titles needs an entry for every position the mediator
        // configures.
        log.setText((CharSequence) adapter.titles.get(i));
    }

    @Override
    public final long scaleTimestamp(long log) {
        PlaybackTimeline simpleTimeline = (PlaybackTimeline) target;
        // Treats the input as microseconds: multiplying by the sample rate and dividing by one
        // million gives a sample index, clamped to 0 through sampleCount - 1. At 44100 per second,
        // an input of 500000 gives 22050, which a 10000-sample timeline clamps to 9999. Negative
        // inputs clamp to 0.
        return Util.constrainValue((simpleTimeline.sampleRate * log) / 1_000_000L, 0L, simpleTimeline.sampleCount - 1L);
    }

    @Override
    public final Object then(Task log) {
        // Kinds 23 and 24 pass the task to static helpers, with a reporting coordinator or a latch
        // as target. Any other kind needs target to be a Task itself.
        switch (kind) {
            case 23:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, log);
            case 24:
                return Utils.c((CountDownLatch) target, log);
            default:
                return FirebaseRemoteConfig.h((Task) target, log);
        }
    }

    public final boolean performCommitContent(o_2 log, int i, Bundle bundle) {
        // Target is the view that receives the content; the q field of the o_2 argument must hold
        // an InputContentSource.
        View view = (View) target;
        // On API 25 and above, flag bit 1 makes requestPermission run first. If that call throws,
        // the failure is logged, nothing is inserted, and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContentSource) log.q).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo unwrap = (InputContentInfo) ((InputContentSource) log.q).getInfo();
            // In this branch the caller's bundle is copied, not modified, before the platform info
            // is added; a null bundle becomes a new empty one. Outside this branch the bundle
            // passes through unchanged and may be null.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", unwrap);
        }
        // The clip holds the content URI as its only item, labelled with the source's clip
        // description.
        ClipData clipData = new ClipData(((InputContentSource) log.q).getDescription(), new ClipData.Item(((InputContentSource) log.q).getContentUri()));
        androidx.core.view.g_2 builder;
        // API 31 and above use a different builder class. Both builders get the clip and the same
        // constant 2, then the link URI and the extras.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new androidx.core.view.f_2(clipData, 2);
        } else {
            builder = new androidx.core.view.h_2(clipData, 2);
        }
        builder.a(((InputContentSource) log.q).getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when d1_2.k on the view and the built payload returns null; any
        // non-null result gives false.
        if (d1_2.k(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void run(Canvas log) {
        // Target is the layout; drawing on the given canvas is handed with it to a static
        // MaskableFrameLayout helper.
        MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) target;
        MaskableFrameLayout.a(maskableFrameLayout, log);
    }

    @Override
    public final void invoke(Object object, FlagSet flagSet) {
        // Target is the player; the listener and its event flags are forwarded unchanged to a
        // static SimpleBasePlayer helper.
        SimpleBasePlayer.h((SimpleBasePlayer) target, (Player.Listener) object, flagSet);
    }

    @Override
    public final void invoke(Object object) {
        // Kinds 2 to 8 each pass target to one Player.Listener method; any other kind treats
        // target as a VideoSize.
        switch (kind) {
            case 2: {
                TrackSelectionParameters parameters = (TrackSelectionParameters) target;
                Player.Listener listener = (Player.Listener) object;
                int trigger = PlayerUtil.initTrigger;
                listener.onTrackSelectionParametersChanged(parameters);
                return;
            }
            case 3: {
                MediaMetadata metadata = (MediaMetadata) target;
                Player.Listener listener = (Player.Listener) object;
                int trigger = PlayerUtil.initTrigger;
                listener.onMediaMetadataChanged(metadata);
                return;
            }
            case 4: {
                // Kind 4 delivers a plain list of cues, while kind 7 delivers a CueGroup to the
                // other onCues overload.
                List list = (List) target;
                ((Player.Listener) object).onCues(list);
                return;
            }
            case 5: {
                // Kind 5 reads the player's metadata each time a listener is invoked, not when
                // this object was built, so listeners see the value current at dispatch.
                PlayerEventHandler handler = (PlayerEventHandler) target;
                ((Player.Listener) object).onMediaMetadataChanged(handler.player.mediaMetadata);
                return;
            }
            case 6: {
                Metadata metadata = (Metadata) target;
                ((Player.Listener) object).onMetadata(metadata);
                return;
            }
            case 7: {
                CueGroup group = (CueGroup) target;
                ((Player.Listener) object).onCues(group);
                return;
            }
            case 8: {
                DeviceInfo info = (DeviceInfo) target;
                ((Player.Listener) object).onDeviceInfoChanged(info);
                return;
            }
            default: {
                VideoSize size = (VideoSize) target;
                ((Player.Listener) object).onVideoSizeChanged(size);
                return;
            }
        }
    }
}
