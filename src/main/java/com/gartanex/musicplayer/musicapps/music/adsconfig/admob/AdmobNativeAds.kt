/*
 * Loads one native ad into the shared AdSlots.preloadedNativeAd slot and later renders it into a
 * caller's FrameLayout. loadNativeAds checks its gates, sets AdSlots.preloadedNativeAdLoading and
 * launches loadPreloadNativeAd on the main dispatcher with an AdsErrorHandler in the context.
 * Refusals and synchronous exceptions reach the listener's onError. displayNativeAd shows
 * something only once AdSlots.preloadedNativeAd is non-null; it picks a layout from the NativeType
 * through NativeTypeMap, binds the ad's text, button and icon, and hands the ad to the
 * NativeAdView. The slot is shared with AdmobVideoNativeAds, which can move the ad out of it,
 * after which this display shows nothing.
 */
package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ads.AdSlots
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums.NativeType
import app.entrance.EntranceNativeAdListener
import app.ads.AdsErrorHandler
import app.ads.NativeTypeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no fields of its own; all state it reads or writes lives in AdSlots.
 */
internal object AdmobNativeAds {

    /**
     * Any nonzero adEnable counts as enabled. This method never reports success itself;
     * onAdsLoaded is passed to the launched load, and is called here only through onError on a
     * refused call or a thrown exception.
     */
    fun loadNativeAds(
        activity: FragmentActivity,
        adUnitId: String,
        adEnable: Int,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        onAdsLoaded: EntranceNativeAdListener
    ) {
        // Exceptions thrown inside the launched coroutine do not reach the catch block below,
        // which sees only synchronous failures; the coroutine context built with this handler
        // receives them instead.
        val exceptionHandler = AdsErrorHandler(onAdsLoaded, 4)
        try {
            // Every condition must hold before a load is launched. While AdSlots.preloadedNativeAdLoading is true every call
            // is refused, so it is set before the launch and must be cleared on each path that
            // launches nothing.
            if (isInternetConnected && adEnable != 0 && !isAppPurchased && !AdSlots.preloadedNativeAdLoading && adUnitId.isNotEmpty()) {
                AdSlots.preloadedNativeAdLoading = true

                // An ad already in the slot makes the call a no-op apart from the log, and
                // onAdsLoaded gets no callback in that case.
                if (AdSlots.preloadedNativeAd == null) {
                    // A new scope is created on each call, bound only to Dispatchers.Main and the
                    // handler, so the load runs on the main thread; this@AdmobNativeAds passes the
                    // object itself, not the coroutine scope.
                    CoroutineScope(Dispatchers.Main.plus(exceptionHandler)).launch {
                        loadPreloadNativeAd(activity, adUnitId, this@AdmobNativeAds, onAdsLoaded)
                    }
                } else {
                    // Nothing was launched, so AdSlots.preloadedNativeAdLoading is cleared again. Leaving it true would
                    // refuse every later call.
                    AdSlots.preloadedNativeAdLoading = false
                    Log.e("AdsInformation", "Native is already loaded")
                }
            } else {
                Log.e(
                    "AdsInformation",
                    "adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected"
                )
                // This branch is also reached when AdSlots.preloadedNativeAdLoading is already true or adUnitId is empty.
                onAdsLoaded.onError("adEnable = $adEnable, isAppPurchased = $isAppPurchased, isInternetConnected = $isInternetConnected")
            }
        } catch (ex: Exception) {
            // Clears AdSlots.preloadedNativeAdLoading so that a failed attempt does not refuse later calls.
            AdSlots.preloadedNativeAdLoading = false
            Log.e("AdsInformation", ex.message.toString())
            onAdsLoaded.onError(ex.message.toString())
        }
    }

    /**
     * adUnitId is the FrameLayout that receives the inflated view. The ad is not removed from
     * AdSlots.preloadedNativeAd by display, so a second call inflates a fresh view and binds the
     * same ad again. Exceptions are logged and swallowed.
     */
    fun displayNativeAd(
        activity: FragmentActivity,
        adUnitId: FrameLayout,
        nativeType: NativeType
    ) {
        // With no ad in AdSlots.preloadedNativeAd, the container is left as it is, including its visibility.
        if (AdSlots.preloadedNativeAd != null) {
            // The container is made visible before inflation, so it stays visible even if binding
            // below throws.
            adUnitId.visibility = View.VISIBLE
            try {
                val adView: NativeAdView
                // AdSlots.preloadedNativeAd is read again, so a value cleared since the check returns without
                // inflating anything.
                val unifiedNativeAd = AdSlots.preloadedNativeAd ?: return
                // Screens taller than 1280px use the medium layout for type 7
                var isLargePhone = false
                try {
                    val metrics = DisplayMetrics()
                    // heightPixels is the height in the current orientation. For example, a
                    // 1080x2340 portrait screen gives 2340, which is over 1280, so the screen
                    // counts as large. A 720x1280 screen gives exactly 1280, which is not over the
                    // limit, so type 7 gets the small layout.
                    activity.windowManager.defaultDisplay.getMetrics(metrics)
                    val height = metrics.heightPixels
                    if (height > 1280) {
                        isLargePhone = true
                    }
                } catch (e: java.lang.Exception) {
                    // Metrics unavailable; treat as a small screen
                }
                val inflater: LayoutInflater = LayoutInflater.from(activity)
                // NativeTypeMap turns the enum's ordinal into a case number; any number outside 1
                // to 8 falls to else, which inflates the medium layout, as cases 2 and 8 do.
                adView = when (NativeTypeMap.`$SwitchMap$com$mp3player$musicplayer$musicapps$music$adsconfig$admob$enums$NativeType`[nativeType.ordinal]) {
                    1 -> inflater.inflate(
                        R.layout.admob_native_audio,
                        null
                    ) as NativeAdView
                    2 -> inflater.inflate(
                        R.layout.admob_native_medium,
                        null
                    ) as NativeAdView
                    3 -> inflater.inflate(
                        R.layout.admob_native_timer,
                        null
                    ) as NativeAdView
                    4 -> inflater.inflate(
                        R.layout.admob_native_video,
                        null
                    ) as NativeAdView
                    5 -> inflater.inflate(
                        R.layout.admob_native_splash,
                        null
                    ) as NativeAdView
                    6 -> inflater.inflate(
                        R.layout.admob_native_exit,
                        null
                    ) as NativeAdView
                    7 -> if (isLargePhone) {
                        inflater.inflate(
                            R.layout.admob_native_medium,
                            null
                        ) as NativeAdView
                    } else {
                        inflater.inflate(
                            R.layout.admob_native_small2,
                            null
                        ) as NativeAdView
                    }
                    8 -> inflater.inflate(
                        R.layout.admob_native_medium,
                        null
                    ) as NativeAdView
                    else -> inflater.inflate(
                        R.layout.admob_native_medium,
                        null
                    ) as NativeAdView
                }

                // A view inflated with a null root has no parent, so this removal finds nothing;
                // removeAllViews then drops any earlier ad view, leaving the container with
                // exactly one child.
                val parent = adView.parent as ViewGroup?
                parent?.removeView(adView)
                adUnitId.removeAllViews()
                adUnitId.addView(adView)

                // This second lookup must choose the same case as the first, because only layouts
                // that contain R.id.media_view can take the cast. A layout without that id makes
                // the cast fail on null, which the catch below logs. Case 1, small-screen case 7
                // and else register no media view.
                when (NativeTypeMap.`$SwitchMap$com$mp3player$musicplayer$musicapps$music$adsconfig$admob$enums$NativeType`[nativeType.ordinal]) {
                    1 -> {}
                    2 -> adView.mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
                    3 -> adView.mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
                    4 -> adView.mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
                    5 -> adView.mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
                    6 -> adView.mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
                    7 -> if (isLargePhone) {
                        adView.mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
                    }
                    8 -> adView.mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
                    else -> {}
                }

                // Set other ad assets.
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                (adView.headlineView as TextView?)?.text = unifiedNativeAd.headline
                adView.headlineView?.isSelected = true
                // A missing body or call to action becomes INVISIBLE and keeps its space in the
                // layout, while a missing icon below becomes GONE and frees its space.
                if (unifiedNativeAd.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView?)?.text = unifiedNativeAd.body
                }

                if (unifiedNativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button?)?.text = unifiedNativeAd.callToAction
                }
                if (unifiedNativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView?)?.setImageDrawable(unifiedNativeAd.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
                if (unifiedNativeAd.advertiser == null) {
                    adView.advertiserView?.visibility = View.GONE
                } else {
                    (adView.advertiserView as TextView?)?.text = unifiedNativeAd.advertiser
                    adView.advertiserView?.visibility = View.GONE
                }
                // The ad is assigned last, after every asset view has been registered and filled,
                // so the NativeAdView receives it with its asset views already in place.
                adView.nativeAd = unifiedNativeAd
            } catch (e: java.lang.Exception) {
                Log.e("AdsInformation", "displayNativeAd: " + e.message)
            }
        }
    }

}
