package ads;

import android.util.Log;

import app.ads.InterstitialAdManager;
import app.callbacks.InterstitialShowCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of a shown ad (the project's class, not part of the ads SDK). kind 1: an interstitial
 * of InterstitialAdManager (owner) reported to an InterstitialShowCallback; kind 2: the equalizer's rewarded
 * ad (owner ads.RewardedAds, target EqualizerFragmentHolder). A shown or failed ad is used up: its static
 * slot is cleared.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;
    public final Object target;

    public FullScreenAdCallback(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (kind == 1) {
            AdSlots.interstitialAd = null;
            ((InterstitialShowCallback) target).onAdShowedFullScreenContent();
        } else {
            AdSlots.rewardedInterstitialAd = null;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (kind == 1) {
            AdSlots.interstitialAd = null;
            ((InterstitialShowCallback) target).onAdDismissedFullScreenContent();
        } else {
            AdSlots.rewardedInterstitialAd = null;
            Log.d("AdsInformation", "admob Rewarded onAdDismissedFullScreenContent");
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdsInformation", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        if (kind == 1) {
            AdSlots.interstitialAd = null;
            ((InterstitialShowCallback) target).onAdFailedToShowFullScreenContent();
        } else {
            AdSlots.rewardedInterstitialAd = null;
        }
    }

    @Override
    public void onAdImpression() {
        if (kind == 1) ((InterstitialShowCallback) target).onAdImpression();
    }

    @Override
    public void onAdClicked() {
        if (kind == 1) ((InterstitialShowCallback) target).onAdClicked();
    }
}
