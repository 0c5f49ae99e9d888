package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import android.app.Activity
import android.widget.FrameLayout
import ads.AdSlots
import com.gartanex.musicplayer.musicapps.music.R

/**
 * Native ad of the main and artist screens. The loaded ad is kept in AdSlots.mainNativeAd (filled by ads.NativeAdSlotListener, cleared by
 * app.ads.AdListenerWrapper on failure) and shown again on later calls.
 */
class AdmobMainNativeAds {

    fun loadNativeAds(activity: Activity, container: FrameLayout, adUnitId: String, adEnable: Int,
                      isAppPurchased: Boolean, isInternetConnected: Boolean, callback: app.callbacks.AdsCallback?) =
        loadOrShowNativeAd(container, adUnitId, adEnable, isAppPurchased, isInternetConnected, callback, AdSlots.mainNativeAd,
            { displayNativeAd(activity, container) }) { loadArtistNativeAd(activity, adUnitId, this, callback, container) }

    companion object {
        @JvmStatic
        fun displayNativeAd(activity: Activity?, container: FrameLayout) {
            showNativeAdIn(activity, container, AdSlots.mainNativeAd, R.layout.admob_native_medium)
        }
    }
}
