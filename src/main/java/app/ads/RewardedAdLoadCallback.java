/*
 * Receives the result of a rewarded interstitial load, records it in the shared AdSlots fields and
 * reports to the equalizer screen. Success stores the ad, clears the loading flag and hands off to
 * listener.onAdLoaded. Failure clears both fields and acts directly on the listener's
 * EqualizerFragment: it logs the error, dismisses the dialog and cancels the timer.
 */
package app.ads;

import android.util.Log;

import app.dialogs.NullChecks;
import ads.AdSlots;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer.EqualizerAdLoadListener;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer.EqualizerFragment;

public final class RewardedAdLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final RewardedAdLoader loader;

    public final EqualizerAdLoadListener listener;

    public RewardedAdLoadCallback(RewardedAdLoader loader, EqualizerAdLoadListener equalizerAdLoadListener) {
        super();
        this.loader = loader;
        this.listener = equalizerAdLoadListener;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        NullChecks.checkNotNullParameter(adError, "adError");
        // getClass throws NullPointerException for a null loader; loader is used nowhere else in
        // this class.
        loader.getClass();
        Log.e("AdsInformation", "admob Rewarded onAdFailedToLoad: " + adError.getMessage());
        // Both paths clear the loading flag before they touch the listener.
        AdSlots.rewardedInterstitialAdLoading = false;
        AdSlots.rewardedInterstitialAd = null;
        // The fragment's log gets the error's full toString, not just the message logged above.
        String error = adError.toString();
        NullChecks.checkNotNullValue(error, "adError.toString()");
        listener.getClass();
        EqualizerFragment fragment = listener.fragment;
        Log.d(fragment.logTag, error);
        fragment.dismissDialog();
        // Set just before cancelTimer, so cancelTimer runs with isTimerRunning true.
        fragment.isTimerRunning = true;
        fragment.cancelTimer();
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        RewardedInterstitialAd rewardedInterstitialAd = ad;
        NullChecks.checkNotNullParameter(rewardedInterstitialAd, "ad");
        loader.getClass();
        Log.d("AdsInformation", "admob Rewarded onAdLoaded");
        AdSlots.rewardedInterstitialAdLoading = false;
        // Stored before the listener is notified, so listener.onAdLoaded can already read the ad
        // from AdSlots.
        AdSlots.rewardedInterstitialAd = rewardedInterstitialAd;
        listener.onAdLoaded();
    }
}
