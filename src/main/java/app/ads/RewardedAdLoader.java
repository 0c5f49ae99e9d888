package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer.EqualizerAdLoadListener;

/**
 * Loads the equalizer's rewarded interstitial into d_2.z_3 (d_2.A is the loading flag). The same checks as the
 * other loaders: online, not purchased, adEnable != 0; a refused call reports nothing (the equalizer's own
 * timeout closes its loading dialog).
 */
public class RewardedAdLoader {

    public final void loadAd(Activity activity, String adUnitId, int adEnable, boolean isAppPurchased,
                             boolean isInternetConnected, EqualizerAdLoadListener listener) {
        try {
            if (activity == null || !isInternetConnected || isAppPurchased || adEnable == 0) {
                Log.e("AdsInformation", "adEnable = " + adEnable + ", isAppPurchased = " + isAppPurchased + ", isInternetConnected = " + isInternetConnected);
                return;
            }
            if (d_2.z_3 != null) {
                listener.onAdLoaded();
                return;
            }
            if (d_2.A) {
                return;
            }
            d_2.A = true;
            RewardedInterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback(this, listener));
        } catch (Exception e) {
            d_2.A = false;
            Log.e("AdsInformation", String.valueOf(e.getMessage()));
        }
    }
}
