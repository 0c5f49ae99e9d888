package app.video.callbacks;

import android.util.Log;

import app.callbacks.InterstitialLoadCallback;

/**
 * Load result of the interstitial that the video lists request (1 all videos, 2 folder videos).
 * The ad is shown later, on a video tap, so the result is only logged.
 */
public final class VideoInterstitialLoadCallback implements InterstitialLoadCallback {
    public final int source;

    public VideoInterstitialLoadCallback(int source) {
        this.source = source;
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdsInformation", "video interstitial " + source + " onAdLoaded");
    }

    @Override
    public void onAdFailed(String error) {
        Log.e("AdsInformation", "video interstitial " + source + " onAdFailed: " + error);
    }
}
