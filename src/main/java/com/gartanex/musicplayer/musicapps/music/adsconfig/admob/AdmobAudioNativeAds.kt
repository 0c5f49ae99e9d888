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
 * Native ad rows of the song list. The loaded ad is kept in d_2.t (filled by androidx.media3.common.j_2, cleared by
 * app.ads.AdListenerWrapper on failure) and shown again on later calls.
 */
class AdmobAudioNativeAds {

    fun loadNativeAds(activity: Activity, container: FrameLayout, adUnitId: String, adEnable: Int,
                      isAppPurchased: Boolean, isInternetConnected: Boolean, callback: app.callbacks.AdsCallback?) {
        try {
            if (!nativeLoadAllowed(container, adUnitId, adEnable, isAppPurchased, isInternetConnected, callback)) return
            if (d_2.t != null) {
                Log.e("AdsInformation", "Native is already loaded")
                displayNativeAd(activity, container)
                return
            }
            val handler = AdsErrorHandler(callback ?: object : app.callbacks.AdsCallback {}, 0)
            CoroutineScope(Dispatchers.Main + handler).launch {
                loadAudioNativeAd(activity, adUnitId, this@AdmobAudioNativeAds, callback, container)
            }
        } catch (ex: Exception) {
            Log.e("AdsInformation", ex.message.toString())
            callback?.onError(ex.message.toString())
        }
    }

    companion object {
        @JvmStatic
        fun displayNativeAd(activity: Activity?, container: FrameLayout) {
            showNativeAdIn(activity, container, d_2.t, R.layout.admob_native_audio)
        }
    }
}
