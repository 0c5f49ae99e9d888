package androidx.media3.common;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The project's native-ad slot listener (not part of media3): stores a loaded native ad in the static slot
 * its loader reads. Slots as AdListenerWrapper clears them: 0 d_2.v (album), 1 d_2.w (main/artist),
 * 2 d_2.t (audio), 3 d_2.r (preloaded), any other value d_2.u (video).
 */
public final class j_2 implements NativeAd.OnNativeAdLoadedListener {
    public final int slot;

    public j_2(int slot) {
        this.slot = slot;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (slot) {
            case 0: d_2.v = nativeAd; break;
            case 1: d_2.w = nativeAd; break;
            case 2: d_2.t = nativeAd; break;
            case 3: d_2.r = nativeAd; break;
            default: d_2.u = nativeAd; break;
        }
    }
}
