// STAND-IN: not the Google Mobile Ads SDK. The v20+ API the app calls is not served by the registry (see
// the project notes on service SDKs); this plain stand-in has only the classes and members the app uses.
// Every load fails with "no fill" on the main looper after StandIn.LOAD_FAILURE_DELAY_MS; nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native ad loader: a load ends in AdListener.onAdFailedToLoad (no fill); no NativeAd is ever delivered. */
public class AdLoader {
    private final AdListener listener;
    private boolean loading;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        StandIn.postFailure(() -> {
            loading = false;
            if (listener != null) listener.onAdFailedToLoad(StandIn.noFill());
        });
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.listener = adListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
