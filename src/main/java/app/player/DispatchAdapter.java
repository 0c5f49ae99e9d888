/*
 * Implements many unrelated single-method callback interfaces in one class whose behaviour is
 * chosen by the int type given at construction. Methods that switch on type interpret it
 * independently, so the same number means different things per method: 22 restores a Timeline in
 * fromBundle but selects the EntranceFragment branch in onFailure. Other methods ignore type and
 * just forward their arguments to library helpers, such as building a single FormatExtractor
 * array, measuring text length or creating a debug surface. A caller must therefore pass the type
 * that matches the interface through which the instance will be used.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.HeartRating;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.StarRating;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import app.dialogs.NullChecks;
import app.drm.ExceptionCallback;
import app.extractor.ContainerExtractor;
import app.extractor.ExtractorProvider;
import app.formats.FormatExtractor;
import app.functions.Mapper;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntrancePromoFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartPromoFragment;

import java.util.Map;


public final class DispatchAdapter
    implements
    ListenerSet.Event,
    Consumer,
    ExtractorProvider,
    Mapper,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor,
    Transformer,
    Continuation,
    SuccessContinuation,
    OnApplyWindowInsetsListener,
    OnFailureListener,
    Bundleable.Creator,
    DebugViewProvider
{
    /**
     * Selector read by accept, invoke, extract, fromBundle, onFailure, then(Object) and
     * apply(Object); the remaining methods ignore it.
     */
    public final int type;

    public DispatchAdapter(int dispatchType) {
        type = dispatchType;
    }

    /**
     * Builds a new array on each call holding one fresh FormatExtractor, so callers do not share
     * extractor instances.
     */
    public ContainerExtractor[] createExtractors()
    {
        return new ContainerExtractor[] { new FormatExtractor() };
    }

    @Override
    public void accept(Object obj) {
        ExceptionCallback dispatcher = (ExceptionCallback)obj;
        // type is forwarded as the event code, so one adapter always dispatches the same event.
        dispatcher.dispatchEvent(type);
    }

    @Override
    public CornerSize apply(CornerSize cornerSize)
    {
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override
    public ContainerExtractor[] createExtractors(Uri _uri, Map _responseHeaders) {
        return createExtractors();
    }

    @Override
    public int countLength(Editable editable)
    {
        int r = TextInputLayout.a(editable);
        return r;
    }

    @Override
    public String extract(Object context) {
        // Types 10, 11 and 12 map to FirebaseCommonRegistrar.b, c and d; every other type, 0
        // included, falls through to a.
        return switch(type){
            case 10 -> FirebaseCommonRegistrar.b((Context)context);
            case 11 -> FirebaseCommonRegistrar.c((Context)context);
            case 12 -> FirebaseCommonRegistrar.d((Context)context);
            default -> FirebaseCommonRegistrar.a((Context)context);
        };
    }

    @Override
    public Bundleable fromBundle(Bundle bundle)
    {
        // Maps type to the Bundle restorer of one media class, for example 7 returns
        // Format.a(bundle) and 15 builds a new PlaybackException from the bundle; any unlisted
        // value, such as 0, 5 or 29, restores a Tracks.Group.
        return switch (type) {
            case 1 ->  AdPlaybackState.a(bundle);
            case 2 ->  AdPlaybackState.AdGroup.a(bundle);
            case 3 ->  AudioAttributes.a(bundle);
            case 4 ->  ColorInfo.a(bundle);
            case 6 ->  DeviceInfo.a(bundle);
            case 7 ->  Format.a(bundle);
            case 8 ->  HeartRating.b(bundle);
            case 9 ->  MediaItem.a(bundle);
            case 10 -> MediaItem.ClippingConfiguration.a(bundle);
            case 11 -> MediaItem.LiveConfiguration.a(bundle);
            case 12 -> MediaItem.RequestMetadata.a(bundle);
            case 13 -> MediaMetadata.a(bundle);
            case 14 -> PercentageRating.b(bundle);
            case 15 -> new PlaybackException(bundle);
            case 16 -> PlaybackParameters.a(bundle);
            case 17 -> Player.Commands.a(bundle);
            case 18 -> Player.PositionInfo.a(bundle);
            case 19 -> Rating.a(bundle);
            case 20 -> StarRating.b(bundle);
            case 21 -> ThumbRating.b(bundle);
            case 22 -> Timeline.a(bundle);
            case 23 -> Timeline.Period.a(bundle);
            case 24 -> Timeline.Window.a(bundle);
            case 25 -> TrackGroup.a(bundle);
            case 26 -> TrackSelectionOverride.a(bundle);
            case 27 -> TrackSelectionParameters.fromBundle(bundle);
            case 28 -> Tracks.a(bundle);
            default -> Tracks.Group.a(bundle);
        };
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        // Ignores type; width and height go straight to the helper.
        return androidx.media3.common.d_2.a(width, height);
    }

    /**
     * Here type is the repeat mode value reported to the listener.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener)listener).onRepeatModeChanged(type);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat currentInsets) {
        NullChecks.checkParameter(v, "<anonymous parameter 0>");
        // Replaces the insets with the shared WindowInsetsCompat.b when currentInsets.a.f()
        // returns null and otherwise returns them unchanged; the view itself is passed only to
        // NullChecks.checkParameter.
        return currentInsets.a.f() == null ? WindowInsetsCompat.b : currentInsets;
    }

    @Override
    public void onFailure(Exception e) {
        // All four branches end in the same Log.d call with the exception appended to the message,
        // so the logged outcome does not depend on type; 22, 23, 24 and any other value pick
        // EntranceFragment, EntrancePromoFragment, EntranceStartFragment and
        // EntranceStartPromoFragment respectively for the constant each reads.
        switch (type){
            case 22 -> {
                int defaultValue = EntranceFragment.RETRY_COUNT;
                NullChecks.checkParameter(e, "it");
                Log.d("getRemoteConfigValues", "getRemoteConfigValues: " + e);
            }
            case 23 -> {
                int defaultValue = EntrancePromoFragment.defaultValue;
                NullChecks.checkParameter(e, "it");
                Log.d("getRemoteConfigValues", "getRemoteConfigValues: " + e);
            }
            case 24 -> {
                int defaultValue = EntranceStartFragment.defaultState;
                NullChecks.checkParameter(e, "it");
                Log.d("getRemoteConfigValues", "getRemoteConfigValues: " + e);
            }
            default -> {
                int defaultValue = EntranceStartPromoFragment.defaultState;
                NullChecks.checkParameter(e, "it");
                Log.d("getRemoteConfigValues", "getRemoteConfigValues: " + e);
            }
        }
    }

    @Override
    public Task then(Object obj)
    {
        return switch (type)
        {
            // Type 18 expects a ConfigContainer, while 19 and any other value expect a
            // FetchResponse; passing the wrong object type throws ClassCastException.
            case  18 -> FirebaseRemoteConfig.e((ConfigContainer)obj);
            case  19 -> FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse)obj);
            default -> FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse)obj);
        };
    }

    @Override
    public Object apply(Object obj) {
        // Type 14 passes a CrashlyticsReport to DataTransportCrashlyticsReportSender.a; 16
        // serialises a messaging event extension and any other value a PerfMetric, both through
        // toByteArray.
        return switch (type){
            case 14 -> DataTransportCrashlyticsReportSender.a((CrashlyticsReport)obj);
            case 16 -> ((MessagingClientEventExtension)obj).toByteArray();
            default -> ((PerfMetric)obj).toByteArray();
        };
    }

    @Override
    public Object then(Task task) {
        // Ignores type and hands the task to FcmBroadcastProcessor.b.
        return FcmBroadcastProcessor.b(task);
    }
}
