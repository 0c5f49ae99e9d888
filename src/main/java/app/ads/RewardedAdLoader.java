package app.ads;

import android.app.Activity;
import android.util.Log;

import ads.AdSlots;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer.EqualizerAdLoadListener;

/**
 * Loads the equalizer's rewarded interstitial into AdSlots.rewardedInterstitialAd (AdSlots.rewardedInterstitialAdLoading is the loading flag). The same checks as the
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
            if (AdSlots.rewardedInterstitialAd != null) {
                listener.onAdLoaded();
                return;
            }
            if (AdSlots.rewardedInterstitialAdLoading) {
                return;
            }
            AdSlots.rewardedInterstitialAdLoading = true;
            RewardedInterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback(this, listener));
        } catch (Exception e) {
            AdSlots.rewardedInterstitialAdLoading = false;
            Log.e("AdsInformation", String.valueOf(e.getMessage()));
        }
    }
}
