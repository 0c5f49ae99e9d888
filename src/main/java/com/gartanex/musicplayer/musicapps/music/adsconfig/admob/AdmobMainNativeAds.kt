package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import app.ads.AdsErrorHandler
import com.bumptech.glide.d_2
import com.gartanex.musicplayer.musicapps.music.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Native ad of the main and artist screens. The loaded ad is kept in d_2.w (filled by androidx.media3.common.j_2, cleared by
 * app.ads.AdListenerWrapper on failure) and shown again on later calls.
 */
class AdmobMainNativeAds {

    fun loadNativeAds(activity: Activity, container: FrameLayout, adUnitId: String, adEnable: Int,
                      isAppPurchased: Boolean, isInternetConnected: Boolean, callback: app.callbacks.AdsCallback?) {
        try {
            if (!nativeLoadAllowed(container, adUnitId, adEnable, isAppPurchased, isInternetConnected, callback)) return
            if (d_2.w != null) {
                Log.e("AdsInformation", "Native is already loaded")
                displayNativeAd(activity, container)
                return
            }
            val handler = AdsErrorHandler(callback ?: object : app.callbacks.AdsCallback {}, 0)
            CoroutineScope(Dispatchers.Main + handler).launch {
                loadArtistNativeAd(activity, adUnitId, this@AdmobMainNativeAds, callback, container)
            }
        } catch (ex: Exception) {
            Log.e("AdsInformation", ex.message.toString())
            callback?.onError(ex.message.toString())
        }
    }

    companion object {
        @JvmStatic
        fun displayNativeAd(activity: Activity?, container: FrameLayout) {
            showNativeAdIn(activity, container, d_2.w, R.layout.admob_native_medium)
        }
    }
}
