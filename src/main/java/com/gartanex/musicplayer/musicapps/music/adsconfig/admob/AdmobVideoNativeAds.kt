/*
 * Shows a native ad in a caller's FrameLayout with the audio layout, using the two shared slots in
 * AdSlots. loadVideoNativeAds checks its gates and then takes one of three paths. It moves a
 * preloaded ad from AdSlots.preloadedNativeAd into AdSlots.videoNativeAd, or reshows the ad
 * already held there, or launches loadVideoNativeAd on the main dispatcher when both slots are
 * empty. displayAudioNativeAd inflates the audio layout and binds the headline, body, call to
 * action and icon of AdSlots.videoNativeAd. Refusals and synchronous exceptions hide the container
 * and go to the callback's onError.
 */
package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import callback.AdLoadCallback
import ads.AdSlots
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.gartanex.musicplayer.musicapps.music.R
import app.ads.AdsErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object AdmobVideoNativeAds {

    /**
     * adUnitId is the container FrameLayout and admobNativeAdsId is the ad unit string. When an ad
     * is shown from a slot, this method makes no call on onAdsLoaded; it reaches onAdsLoaded only
     * on the error paths and by passing it to the launched load.
     */
    fun loadVideoNativeAds(
        activity: Activity,
        adUnitId: FrameLayout,
        admobNativeAdsId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        onAdsLoaded: AdLoadCallback
    ) {
        val exceptionHandler = AdsErrorHandler(onAdsLoaded, 5)
        try {
            // Unlike loadNativeAds in AdmobNativeAds, this path does not check AdSlots.preloadedNativeAdLoading.
            if (isInternetConnected && adEnable != 0 && !isAppPurchased && admobNativeAdsId.isNotEmpty()) {
                // The container is shown before any ad is bound, including while a launched load
                // is still running.
                adUnitId.visibility = View.VISIBLE
                // Moving the ad from AdSlots.preloadedNativeAd to AdSlots.videoNativeAd and clearing AdSlots.preloadedNativeAd means displayNativeAd shows
                // nothing until AdSlots.preloadedNativeAd is set again.
                if (AdSlots.preloadedNativeAd != null) {
                    // Take over the preloaded ad
                    AdSlots.videoNativeAd?.destroy()
                    // The old ad in AdSlots.videoNativeAd was destroyed just above, before this
                    // overwrite. AdSlots.preloadedNativeAd is then nulled so that the same ad
                    // object is not held in two slots.
                    AdSlots.videoNativeAd = AdSlots.preloadedNativeAd
                    AdSlots.preloadedNativeAd = null
                    Log.d("AdsInformation", "admob native onAdLoaded")
                    displayAudioNativeAd(activity, adUnitId)
                } else {
                    // A load is launched only when neither AdSlots.preloadedNativeAd nor AdSlots.videoNativeAd holds an ad.
                    if (AdSlots.videoNativeAd == null) {
                        // The handler built above receives exceptions from this coroutine, and
                        // adUnitId is passed on so the load has a container to fill.
                        CoroutineScope(Dispatchers.Main.plus(exceptionHandler)).launch {
                            loadVideoNativeAd(activity, admobNativeAdsId, this@AdmobVideoNativeAds, onAdsLoaded, adUnitId)
                        }
                    } else {
                        Log.e("AdsInformation", "Native is already loaded")
                        // The ad held in AdSlots.videoNativeAd is shown again in this container; this method never
                        // clears it.
                        displayAudioNativeAd(activity, adUnitId)
                    }
                }
            } else {
                // GONE rather than INVISIBLE, so the container takes no space when no ad will be
                // shown.
                adUnitId.visibility = View.GONE
                Log.e(
                    "AdsInformation",
                    "adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected"
                )
                onAdsLoaded.onError("adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected")
            }
        } catch (ex: Exception) {
            adUnitId.visibility = View.GONE
            Log.e("AdsInformation", ex.message.toString())
            onAdsLoaded.onError(ex.message.toString())
        }
    }

    /**
     * Does nothing when activity or AdSlots.videoNativeAd is null, and the container then keeps its current views.
     */
    @Suppress("UNREACHABLE_CODE")
    @JvmStatic
    fun displayAudioNativeAd(activity: Activity?, adUnitId: FrameLayout) {
        if (activity != null) {
            try {
                // The ad stays in AdSlots.videoNativeAd after display, so loadVideoNativeAds can
                // show it again in another container. Only the audio layout is used here, and no
                // media view is registered.
                AdSlots.videoNativeAd?.let {
                    val adView: NativeAdView = LayoutInflater.from(activity)
                        .inflate(R.layout.admob_native_audio, null) as NativeAdView
                    val parent = adView.parent as ViewGroup?
                    parent?.removeView(adView)
                    adUnitId.removeAllViews()
                    adUnitId.addView(adView)

                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    adView.iconView = adView.findViewById(R.id.ad_app_icon)

                    (adView.headlineView as TextView?)?.text = it.headline
                    adView.headlineView?.isSelected = true
                    if (it.body == null) {
                        adView.bodyView?.visibility = View.INVISIBLE
                    } else {
                        adView.bodyView?.visibility = View.VISIBLE
                        (adView.bodyView as TextView?)?.text = it.body
                    }

                    if (it.callToAction == null) {
                        adView.callToActionView?.visibility = View.INVISIBLE
                    } else {
                        adView.callToActionView?.visibility = View.VISIBLE
                        (adView.callToActionView as Button?)?.text = it.callToAction
                    }
                    // A missing icon is INVISIBLE here and keeps its space, where displayNativeAd
                    // uses GONE. The cast to ImageFilterView below requires ad_app_icon in the
                    // audio layout to be of that type, or the catch logs the failure.
                    if (it.icon == null) {
                        adView.iconView?.visibility = View.INVISIBLE
                    } else {
                        (adView.iconView as ImageFilterView?)?.setImageDrawable((it.icon as NativeAd.Image?)?.drawable)
                        adView.iconView?.visibility = View.VISIBLE
                    }
                    if (it.advertiser == null) {
                        adView.advertiserView?.visibility = View.GONE
                    } else {
                        (adView.advertiserView as TextView?)?.text = it.advertiser
                        adView.advertiserView?.visibility = View.GONE
                    }
                    // The ad is assigned last, after the asset views are registered and filled.
                    adView.nativeAd = it
                }
            } catch (e: Exception) {
                Log.e("AdsInformation", "displayNativeAd: " + e.message)
            }
        }
    }
}
