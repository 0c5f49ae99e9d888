/*
 * Requests one exit-screen native ad. The loaded ad is handed to NativeAdLoadedListener with the
 * exit holder, while load events go to AdListenerWrapper with index 3. loadAd returns at once, and
 * results arrive later through these listeners.
 */
package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import app.callbacks.AdsCallback
import app.ads.AdListenerWrapper
import app.ads.NativeAdLoadedListener
import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

internal suspend fun loadExitNativeAd(activity: Activity, adUnitId: String,
                                admobExitNativeAds: AdmobExitNativeAds,
                                adsCallback: AdsCallback?, layoutParent: FrameLayout?) {
    // A new loader and request are built on every call; nothing here keeps a reference to them.
    AdLoader.Builder(activity, adUnitId).forNativeAd(
        NativeAdLoadedListener(admobExitNativeAds)
    ).withAdListener(
        AdListenerWrapper(
            admobExitNativeAds,
            adsCallback,
            layoutParent,
            activity,
            3
        )
    ).withNativeAdOptions(
        NativeAdOptions.Builder().setAdChoicesPlacement(1).build()
    ).build()
        .loadAd(AdRequest.Builder().build())
}
