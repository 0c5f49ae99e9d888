package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import app.callbacks.AdsCallback
import app.ads.NativeAdListener
import android.app.Activity
import ads.NativeAdSlotListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * There is no layout parent here, and NativeAdListener receives only the holder and callback. The
 * loaded ad goes to NativeAdSlotListener(3), and AdChoices sits top-right.
 */
internal suspend fun loadPreloadNativeAd(activity: Activity, adUnitId: String,
                                    admobPreloadNative: AdmobNativeAds,
                                    adsCallback: AdsCallback?) {
    AdLoader.Builder(activity, adUnitId).forNativeAd(
        NativeAdSlotListener(3)
    ).withAdListener(
        NativeAdListener(
            admobPreloadNative,
            adsCallback
        )
    ).withNativeAdOptions(
        NativeAdOptions.Builder().setAdChoicesPlacement(1).build()
    ).build()
        .loadAd(AdRequest.Builder().build())
}
