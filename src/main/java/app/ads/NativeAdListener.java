/*
 * Listens for a preloaded native ad and keeps the shared preload state in AdSlots and
 * ObserverHolder in step with it. On load it publishes true to nativeAdLoaded, clears the loading
 * flag and notifies the callback. On impression it notifies the callback, then drops
 * AdSlots.preloadedNativeAd. On failure it reports the message, clears both the ad and the loading
 * flag, and publishes false.
 */
package app.ads;

import android.util.Log;

import app.callbacks.AdsCallback;
import app.dialogs.NullChecks;
import app.state.ObserverHolder;
import ads.AdSlots;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobNativeAds;

public final class NativeAdListener extends AdListener {

    public final AdmobNativeAds owner;

    public final AdsCallback callback;

    public NativeAdListener(AdmobNativeAds adMob, AdsCallback mCallback) {
        super();
        this.owner = adMob;
        this.callback = mCallback;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        // getClass throws NullPointerException for a null owner, before any shared state changes;
        // owner is not otherwise used.
        owner.getClass();
        Log.d("AdsInformation", "admob native onAdLoaded");
        ObserverHolder.nativeAdLoaded.setValue(Boolean.TRUE);
        // The loaded ad itself is not stored here; this handler changes only the observer value
        // and the loading flag.
        AdSlots.preloadedNativeAdLoading = false;
        callback.onAdLoaded();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        owner.getClass();
        Log.d("AdsInformation", "admob native onAdImpression");
        callback.onAdImpression();
        AdSlots.preloadedNativeAd = null;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NullChecks.checkNotNullParameter(loadAdError, "loadAdError");
        owner.getClass();
        Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
        String message = loadAdError.getMessage();
        NullChecks.checkNotNullValue(message, "loadAdError.message");
        callback.onAdFailed(message);
        // The ad and the loading flag are cleared before false is published, so anything that
        // reads AdSlots in reaction to false finds both cleared.
        AdSlots.preloadedNativeAd = null;
        AdSlots.preloadedNativeAdLoading = false;
        ObserverHolder.nativeAdLoaded.setValue(Boolean.FALSE);
        super.onAdFailedToLoad(loadAdError);
    }
}
