/*
 * Passes the Google Mobile Ads interstitial load result on to the app's InterstitialLoadCallback
 * and logs it under the manager's tag. The ad and the loading flag are stored in static AdSlots
 * fields, so any later load or show elsewhere in the app sees this result.
 */
package app.ads;

import android.util.Log;

import app.callbacks.InterstitialLoadCallback;
import ads.AdSlots;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load result of InterstitialAdManager.loadInterstitial: keeps a loaded ad in AdSlots.interstitialAd, clears the loading flag
 * AdSlots.interstitialAdLoading either way, then tells the callback.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final InterstitialLoadCallback callback;

    public InterstitialLoadListener(InterstitialAdManager manager, InterstitialLoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d(manager.tag, "admob interstitial onAdLoaded");
        AdSlots.interstitialAd = interstitialAd;
        // The flag is cleared before the callback runs, so a load started from inside the callback
        // finds it already cleared.
        AdSlots.interstitialAdLoading = false;
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e(manager.tag, "admob interstitial onAdFailedToLoad: " + loadAdError.getMessage());
        // A failed load also drops any ad still held in the slot, so no earlier ad survives it.
        AdSlots.interstitialAd = null;
        AdSlots.interstitialAdLoading = false;
        callback.onAdFailed(loadAdError.getMessage());
    }
}
