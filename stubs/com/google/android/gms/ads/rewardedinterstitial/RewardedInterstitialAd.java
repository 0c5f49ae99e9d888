// STAND-IN: not the Google Mobile Ads SDK. The v20+ API the app calls is not served by the registry (see
// the project notes on service SDKs); this plain stand-in has only the classes and members the app uses.
// Every load fails with "no fill" on the main looper after StandIn.LOAD_FAILURE_DELAY_MS; nothing is ever shown.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;

/** No instance is ever created: every load reports onAdFailedToLoad (no fill) after the load delay. */
public abstract class RewardedInterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedInterstitialAdLoadCallback loadCallback) {
        StandIn.postFailure(() -> loadCallback.onAdFailedToLoad(StandIn.noFill()));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);
}
