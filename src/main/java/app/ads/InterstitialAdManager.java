/*
 * Loads and shows a single interstitial ad through the shared AdSlots fields. loadInterstitial
 * starts a load only when ads are allowed and no ad is cached or loading. It marks the load as in
 * progress and hands the result to an InterstitialLoadListener. showInterstitial attaches a
 * FullScreenAdCallback to the cached ad and shows it on the stored activity. Loading must come
 * first: showing with nothing cached does nothing.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.callbacks.InterstitialLoadCallback;
import app.callbacks.InterstitialShowCallback;
import app.dialogs.NullChecks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager {

    public final Activity activity;

    /**
     * Built once in the constructor and reused for every load.
     */
    public final AdRequest adRequest;

    public final String tag;

    public InterstitialAdManager(final Activity mActivity) {
        NullChecks.checkNotNullParameter(mActivity, "mActivity");
        this.activity = mActivity;
        AdRequest build = new AdRequest.Builder().build();
        NullChecks.checkNotNullValue(build, "Builder().build()");
        this.adRequest = build;
        this.tag = "AdsInformation";
    }

    public final void loadInterstitial(String adId, int adEnable, boolean isAppPurchased, boolean isInternetConnected, final InterstitialLoadCallback mInterstitialLoadCallback) {
        String tag = this.tag;
        try {
            // Example: adEnable 1, not purchased and connected passes this check. Any one of
            // offline, purchased or adEnable 0 reports all three values to onAdFailed and returns.
            if (!isInternetConnected || isAppPurchased || adEnable == 0) {
                Log.e(tag, "adEnable = " + adEnable + ", isAppPurchased = " + isAppPurchased + ", isInternetConnected = " + isInternetConnected);
                mInterstitialLoadCallback.onAdFailed("adEnable = " + adEnable + ", isAppPurchased = " + isAppPurchased + ", isInternetConnected = " + isInternetConnected);
                return;
            }
            // Load only when no ad is cached and no load is already running
            if (ads.AdSlots.interstitialAd != null || ads.AdSlots.interstitialAdLoading) {
                // This return notifies no callback, so a caller waiting on
                // mInterstitialLoadCallback hears nothing while an ad is cached or loading.
                return;
            }
            // Set before the load call, so a second loadInterstitial during the request returns
            // early; nothing in this class sets it back to false.
            ads.AdSlots.interstitialAdLoading = true;
            InterstitialAd.load(this.activity, adId, this.adRequest, new InterstitialLoadListener(this, mInterstitialLoadCallback));
        } catch (Exception e) {
            Log.e(tag, String.valueOf(e.getMessage()));
            mInterstitialLoadCallback.onAdFailed(String.valueOf(e.getMessage()));
        }
    }

    public final void showInterstitial(InterstitialShowCallback interstitialShowCallback) {
        if (ads.AdSlots.interstitialAd != null) {
            // A new FullScreenAdCallback with mode 1, carrying this manager and the show callback,
            // is attached on every show.
            ads.AdSlots.interstitialAd.setFullScreenContentCallback(new ads.FullScreenAdCallback(1, this, interstitialShowCallback));
            InterstitialAd interstitialAd = ads.AdSlots.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this.activity);
            }
        }
    }
}
