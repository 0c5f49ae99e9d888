/*
 * Stores each native ad the loader delivers in the nativeAd field of the given AdmobExitNativeAds
 * holder, replacing any earlier one. AdListenerWrapper clears that field again on impression or
 * failure for type 3.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobExitNativeAds;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobExitNativeAds holder;

    public NativeAdLoadedListener(AdmobExitNativeAds audioEffectHolder) {
        this.holder = audioEffectHolder;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        holder.nativeAd = nativeAd;
    }
}
