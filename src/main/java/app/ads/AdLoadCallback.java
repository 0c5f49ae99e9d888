package app.ads;

import android.util.Log;

/**
 * Ad-load callback of the list screens, which only log the events: kind names the list (2 songs, 4 video
 * folders, 5 videos).
 */
public class AdLoadCallback implements callback.AdLoadCallback {
    public final int kind;

    public AdLoadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdsInformation", "native " + kind + " onAdLoaded");
    }

    @Override
    public void onAdFailed(String error) {
        Log.e("AdsInformation", "native " + kind + " onAdFailed: " + error);
    }

    @Override
    public void onAdImpression() {
        Log.d("AdsInformation", "native " + kind + " onAdImpression");
    }
}
