package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdsErrorHandler
import com.gartanex.musicplayer.musicapps.music.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Puts [ad] into [container] with the given native layout (root NativeAdView, ids ad_headline, ad_body,
 * ad_call_to_action, ad_app_icon), the way AdmobVideoNativeAds.displayAudioNativeAd does. Nothing happens
 * without an activity or an ad.
 */
internal fun showNativeAdIn(activity: Activity?, container: FrameLayout, ad: NativeAd?, layoutRes: Int = R.layout.admob_native_audio) {
    if (activity == null || ad == null) return
    try {
        val adView = LayoutInflater.from(activity).inflate(layoutRes, null) as NativeAdView
        (adView.parent as ViewGroup?)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        (adView.headlineView as TextView?)?.text = ad.headline
        if (ad.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)?.text = ad.body
        }
        if (ad.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button?)?.text = ad.callToAction
        }
        if (ad.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable(ad.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        adView.nativeAd = ad
    } catch (e: Exception) {
        Log.e("AdsInformation", "displayNativeAd: " + e.message)
    }
}

/**
 * The common checks of a native load: online, not purchased, adEnable != 0 and an ad unit id. A refused load
 * hides the container and reports the reason through [callback].
 */
internal fun nativeLoadAllowed(container: FrameLayout, adUnitId: String, adEnable: Int, isAppPurchased: Boolean,
                               isInternetConnected: Boolean, callback: app.callbacks.AdsCallback?): Boolean {
    if (isInternetConnected && adEnable != 0 && !isAppPurchased && adUnitId.isNotEmpty()) return true
    container.visibility = View.GONE
    val reason = "adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected"
    Log.e("AdsInformation", reason)
    callback?.onError(reason)
    return false
}

/**
 * The load step the album, audio and main native ad classes share: after [nativeLoadAllowed], an ad already kept
 * in its slot ([loaded]) is shown again through [show]; otherwise [load] requests one on the main dispatcher. A
 * failure is reported through [callback].
 */
internal fun loadOrShowNativeAd(container: FrameLayout, adUnitId: String, adEnable: Int, isAppPurchased: Boolean,
                                isInternetConnected: Boolean, callback: app.callbacks.AdsCallback?, loaded: NativeAd?,
                                show: () -> Unit, load: suspend () -> Unit) {
    try {
        if (!nativeLoadAllowed(container, adUnitId, adEnable, isAppPurchased, isInternetConnected, callback)) return
        if (loaded != null) {
            Log.e("AdsInformation", "Native is already loaded")
            show()
            return
        }
        val handler = AdsErrorHandler(callback ?: object : app.callbacks.AdsCallback {}, 0)
        CoroutineScope(Dispatchers.Main + handler).launch { load() }
    } catch (ex: Exception) {
        Log.e("AdsInformation", ex.message.toString())
        callback?.onError(ex.message.toString())
    }
}
