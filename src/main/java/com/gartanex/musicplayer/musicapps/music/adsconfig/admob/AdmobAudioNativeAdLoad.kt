package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import app.callbacks.AdsCallback
import app.ads.AdListenerWrapper
import android.app.Activity
import android.widget.FrameLayout
import ads.NativeAdSlotListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Requests one native ad. Index 2 is passed to both NativeAdSlotListener and AdListenerWrapper and must stay
 * matched. AdChoices placement 1 is top-right, and loadAd returns before any result arrives.
 */
internal suspend fun loadAudioNativeAd(activity: Activity, adUnitId: String,
                                  admobAudioNativeAds: AdmobAudioNativeAds,
                                  adsCallback: AdsCallback?, layoutParent: FrameLayout?) {
    AdLoader.Builder(activity, adUnitId).forNativeAd(
        NativeAdSlotListener(
            2
        )
    ).withAdListener(
        AdListenerWrapper(
            admobAudioNativeAds,
            adsCallback,
            layoutParent,
            activity,
            2
        )
    ).withNativeAdOptions(
        NativeAdOptions.Builder().setAdChoicesPlacement(1).build()
    ).build()
        .loadAd(AdRequest.Builder().build())
}
