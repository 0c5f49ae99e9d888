/*
 * Forwards AdMob native-ad events (load, impression, failure) to an AdsCallback, then updates the
 * owner's display or its stored ad. Each instance serves one of five owner classes, picked by
 * type. Every event handler switches on type and casts owner to the matching class. On load, the
 * callback is told first and the ad is then rendered into the container. On failure, the callback
 * gets the error message, the container is hidden and the matching stored ad is cleared. The
 * static AdSlots fields and the exit holder's nativeAd are state shared with other code.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.callbacks.AdsCallback;
import app.dialogs.NullChecks;
import ads.AdSlots;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobAlbumNativeAds;
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobAudioNativeAds;
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobMainNativeAds;
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobVideoNativeAds;
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobExitNativeAds;

/**
 * type picks the owner class: 0 AdmobAlbumNativeAds, 1 AdmobMainNativeAds, 2 AdmobAudioNativeAds,
 * 3 AdmobExitNativeAds, any other value AdmobVideoNativeAds. An owner of another class throws
 * ClassCastException on the first callback.
 */
public final class AdListenerWrapper extends AdListener {

    // Selects which native ad owner this listener serves
    public final int type;
    /**
     * Cast on every event to the class that type picks; calling getClass on the cast value throws
     * NullPointerException when owner is null.
     */
    public final Object owner;
    /**
     * Told of each event before the container is shown or hidden.
     */
    public final AdsCallback callback;
    /**
     * Passed to the display methods on load and hidden on failure.
     */
    public final FrameLayout container;
    /**
     * Used here only as the context for the display call on load.
     */
    public final Activity activity;

    /**
     * Stores the arguments as given and checks none of them, so a null owner or callback only
     * shows up when the first event arrives.
     */
    public AdListenerWrapper(Object owner, AdsCallback callback, FrameLayout container, Activity activity, int type) {
        super();
        this.type = type;
        this.owner = owner;
        this.callback = callback;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onAdImpression() {
        // Every branch calls the base listener first, then logs and notifies the callback; the
        // branches differ only in the cast and in the extra step of case 3.
        switch (this.type) {
            // The cast checks owner's class, and getClass throws NullPointerException for a null
            // owner, both before any logging or callback.
            case 0:
                super.onAdImpression();
                ((AdmobAlbumNativeAds) this.owner).getClass();
                Log.d("AdsInformation", "admob native onAdImpression");
                this.callback.onAdImpression();
                break;
            case 1:
                super.onAdImpression();
                ((AdmobMainNativeAds) this.owner).getClass();
                Log.d("AdsInformation", "admob native onAdImpression");
                this.callback.onAdImpression();
                break;
            case 2:
                super.onAdImpression();
                ((AdmobAudioNativeAds) this.owner).getClass();
                Log.d("AdsInformation", "admob native onAdImpression");
                this.callback.onAdImpression();
                break;
            case 3:
                super.onAdImpression();
                AdmobExitNativeAds holder = (AdmobExitNativeAds) this.owner;
                holder.getClass();
                Log.d("AdsInformation", "admob native onAdImpression");
                this.callback.onAdImpression();
                // Only the AdmobExitNativeAds case drops its stored ad on impression; the other
                // cases leave their state alone.
                holder.nativeAd = null;
                break;
            default:
                super.onAdImpression();
                ((AdmobVideoNativeAds) this.owner).getClass();
                Log.d("AdsInformation", "admob native onAdImpression");
                this.callback.onAdImpression();
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // In every branch the callback is notified before the ad is rendered, so a callback that
        // throws stops the display.
        switch (this.type) {
            case 0:
                super.onAdLoaded();
                ((AdmobAlbumNativeAds) this.owner).getClass();
                Log.d("AdsInformation", "admob native onAdLoaded");
                this.callback.onAdLoaded();
                // Types 0 to 2 render through static methods that are given the activity and
                // container but not owner.
                AdmobAlbumNativeAds.displayNativeAd(this.activity, this.container);
                break;
            case 1:
                super.onAdLoaded();
                ((AdmobMainNativeAds) this.owner).getClass();
                Log.d("AdsInformation", "admob native onAdLoaded");
                this.callback.onAdLoaded();
                AdmobMainNativeAds.displayNativeAd(this.activity, this.container);
                break;
            case 2:
                super.onAdLoaded();
                ((AdmobAudioNativeAds) this.owner).getClass();
                Log.d("AdsInformation", "admob native onAdLoaded");
                this.callback.onAdLoaded();
                AdmobAudioNativeAds.displayNativeAd(this.activity, this.container);
                break;
            case 3:
                super.onAdLoaded();
                AdmobExitNativeAds holder = (AdmobExitNativeAds) this.owner;
                holder.getClass();
                Log.d("AdsInformation", "admob native onAdLoaded");
                this.callback.onAdLoaded();
                // Only the exit case renders through the holder instance rather than a static
                // method.
                holder.displayNativeAd(this.activity, this.container);
                break;
            default:
                super.onAdLoaded();
                ((AdmobVideoNativeAds) this.owner).getClass();
                Log.d("AdsInformation", "admob native onAdLoaded");
                this.callback.onAdLoaded();
                // Every type outside 0 to 3 renders through
                // AdmobVideoNativeAds.displayAudioNativeAd.
                AdmobVideoNativeAds.displayAudioNativeAd(this.activity, this.container);
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Unlike the other two events, every branch here calls the base listener last, after the
        // callback, the hiding and the clearing have run.
        switch (this.type) {
            case 0:
                // A null error is rejected before the owner is even cast.
                NullChecks.checkNotNullParameter(loadAdError, "loadAdError");
                ((AdmobAlbumNativeAds) this.owner).getClass();
                // The message is read twice: once for the log line and once for the callback.
                Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
                String message = loadAdError.getMessage();
                NullChecks.checkNotNullValue(message, "loadAdError.message");
                this.callback.onAdFailed(message);
                // The container takes up no layout space.
                this.container.setVisibility(View.GONE);
                // Each type clears its own AdSlots field: 0 albumNativeAd, 1 mainNativeAd, 2 audioNativeAd,
                // the default videoNativeAd. Case 3 clears the holder's field instead. Keep these pairs in step with type.
                AdSlots.albumNativeAd = null;
                super.onAdFailedToLoad(loadAdError);
                break;
            case 1:
                NullChecks.checkNotNullParameter(loadAdError, "loadAdError");
                ((AdmobMainNativeAds) this.owner).getClass();
                Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
                String message2 = loadAdError.getMessage();
                NullChecks.checkNotNullValue(message2, "loadAdError.message");
                this.callback.onAdFailed(message2);
                this.container.setVisibility(View.GONE);
                AdSlots.mainNativeAd = null;
                super.onAdFailedToLoad(loadAdError);
                break;
            case 2:
                NullChecks.checkNotNullParameter(loadAdError, "loadAdError");
                ((AdmobAudioNativeAds) this.owner).getClass();
                Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
                String message3 = loadAdError.getMessage();
                NullChecks.checkNotNullValue(message3, "loadAdError.message");
                this.callback.onAdFailed(message3);
                this.container.setVisibility(View.GONE);
                AdSlots.audioNativeAd = null;
                super.onAdFailedToLoad(loadAdError);
                break;
            // This is the only branch whose cleared state belongs to one instance; the other
            // branches clear static AdSlots fields shared by every listener of the same type.
            case 3:
                NullChecks.checkNotNullParameter(loadAdError, "loadAdError");
                AdmobExitNativeAds holder = (AdmobExitNativeAds) this.owner;
                holder.getClass();
                Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
                String message4 = loadAdError.getMessage();
                NullChecks.checkNotNullValue(message4, "loadAdError.message");
                this.callback.onAdFailed(message4);
                this.container.setVisibility(View.GONE);
                holder.nativeAd = null;
                super.onAdFailedToLoad(loadAdError);
                break;
            default:
                NullChecks.checkNotNullParameter(loadAdError, "loadAdError");
                ((AdmobVideoNativeAds) this.owner).getClass();
                Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
                String message5 = loadAdError.getMessage();
                NullChecks.checkNotNullValue(message5, "loadAdError.message");
                this.callback.onAdFailed(message5);
                this.container.setVisibility(View.GONE);
                AdSlots.videoNativeAd = null;
                super.onAdFailedToLoad(loadAdError);
                break;
        }
    }
}
