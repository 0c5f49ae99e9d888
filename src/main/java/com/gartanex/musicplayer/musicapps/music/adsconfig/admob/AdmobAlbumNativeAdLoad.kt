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
 * Requests one native ad. The same index 0 goes to NativeAdSlotListener and to AdListenerWrapper, so both agree on
 * the slot. AdChoices placement 1 puts the icon top-right.
 */
internal suspend fun loadAlbumNativeAd(activity: Activity, adUnitId: String,
                                   admobAlbumNativeAds: AdmobAlbumNativeAds, adsCallback: AdsCallback?,
                                   layoutParent: FrameLayout?) {
    val adLoader: AdLoader =
        AdLoader.Builder(activity, adUnitId).forNativeAd(NativeAdSlotListener(0)).withAdListener(
            AdListenerWrapper(
                admobAlbumNativeAds, adsCallback, layoutParent, activity,
                0
            )
        ).withNativeAdOptions(
            NativeAdOptions.Builder().setAdChoicesPlacement(1).build()
        ).build()
    // loadAd returns at once. Results arrive only through the listeners.
    adLoader.loadAd(AdRequest.Builder().build())
}
