package app.state;

import androidx.lifecycle.MutableLiveData;

/** App-wide ad state: whether the preloaded native ad (ads.AdSlots.preloadedNativeAd) is ready; set by app.ads.NativeAdListener. */
public final class ObserverHolder {
    public static final MutableLiveData<Boolean> nativeAdLoaded = new MutableLiveData<>(Boolean.FALSE);

    private ObserverHolder() {}
}
