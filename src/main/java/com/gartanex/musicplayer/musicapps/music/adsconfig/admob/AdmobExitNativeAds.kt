package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import app.ads.AdsErrorHandler
import com.gartanex.musicplayer.musicapps.music.R
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Native ad of the exit dialog. The loaded ad is kept on this holder ([nativeAd], set by
 * app.ads.NativeAdLoadedListener, cleared by app.ads.AdListenerWrapper type 3 on impression or failure).
 * [onLoadFinished] runs once the load has ended, with or without an ad.
 */
open class AdmobExitNativeAds {
    @JvmField
    var nativeAd: NativeAd? = null

    fun loadNativeAd(activity: Activity, container: FrameLayout, adUnitId: String, adEnable: Int,
                     isAppPurchased: Boolean, isInternetConnected: Boolean, onLoadFinished: () -> Unit) {
        val callback = object : app.callbacks.AdsCallback {
            override fun onAdLoaded() = onLoadFinished()
            override fun onAdFailed(error: String) = onLoadFinished()
        }
        try {
            if (!nativeLoadAllowed(container, adUnitId, adEnable, isAppPurchased, isInternetConnected, callback)) return
            CoroutineScope(Dispatchers.Main + AdsErrorHandler(callback, 3)).launch {
                loadExitNativeAd(activity, adUnitId, this@AdmobExitNativeAds, callback, container)
            }
        } catch (ex: Exception) {
            Log.e("AdsInformation", ex.message.toString())
            callback.onError(ex.message.toString())
        }
    }

    fun displayNativeAd(activity: Activity?, container: FrameLayout) {
        showNativeAdIn(activity, container, nativeAd, R.layout.admob_native_exit)
    }
}
