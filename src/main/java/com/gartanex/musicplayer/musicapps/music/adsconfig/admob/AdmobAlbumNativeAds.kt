package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import android.app.Activity
import android.widget.FrameLayout
import com.bumptech.glide.d_2
import com.gartanex.musicplayer.musicapps.music.R

/**
 * Native ad of the album screens. The loaded ad is kept in d_2.v (filled by androidx.media3.common.j_2, cleared by
 * app.ads.AdListenerWrapper on failure) and shown again on later calls.
 */
class AdmobAlbumNativeAds {

    fun loadNativeAds(activity: Activity, container: FrameLayout, adUnitId: String, adEnable: Int,
                      isAppPurchased: Boolean, isInternetConnected: Boolean, callback: app.callbacks.AdsCallback?) =
        loadOrShowNativeAd(container, adUnitId, adEnable, isAppPurchased, isInternetConnected, callback, d_2.v,
            { displayNativeAd(activity, container) }) { loadAlbumNativeAd(activity, adUnitId, this, callback, container) }

    companion object {
        @JvmStatic
        fun displayNativeAd(activity: Activity?, container: FrameLayout) {
            showNativeAdIn(activity, container, d_2.v, R.layout.admob_native_medium)
        }
    }
}
