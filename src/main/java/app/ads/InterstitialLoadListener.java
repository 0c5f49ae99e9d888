package app.ads;

import android.util.Log;

import app.callbacks.InterstitialLoadCallback;
import com.bumptech.glide.d_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load result of InterstitialAdManager.loadInterstitial: keeps a loaded ad in d_2.x, clears the loading flag
 * d_2.y either way, then tells the callback.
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
        d_2.x = interstitialAd;
        d_2.y = false;
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e(manager.tag, "admob interstitial onAdFailedToLoad: " + loadAdError.getMessage());
        d_2.x = null;
        d_2.y = false;
        callback.onAdFailed(loadAdError.getMessage());
    }
}
