package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The project's native-ad slot listener: stores a loaded native ad in the static slot
 * its loader reads. Slots as AdListenerWrapper clears them: 0 AdSlots.albumNativeAd, 1 AdSlots.mainNativeAd (main/artist),
 * 2 AdSlots.audioNativeAd, 3 AdSlots.preloadedNativeAd, any other value AdSlots.videoNativeAd.
 */
public final class NativeAdSlotListener implements NativeAd.OnNativeAdLoadedListener {
    public final int slot;

    public NativeAdSlotListener(int slot) {
        this.slot = slot;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (slot) {
            case 0: AdSlots.albumNativeAd = nativeAd; break;
            case 1: AdSlots.mainNativeAd = nativeAd; break;
            case 2: AdSlots.audioNativeAd = nativeAd; break;
            case 3: AdSlots.preloadedNativeAd = nativeAd; break;
            default: AdSlots.videoNativeAd = nativeAd; break;
        }
    }
}
