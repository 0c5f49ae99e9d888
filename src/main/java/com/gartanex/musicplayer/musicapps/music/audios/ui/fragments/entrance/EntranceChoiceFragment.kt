/*
 * Shows a screen where the user picks audio or video, and shows a native ad once the ad signal
 * reports true. Two button pairs, one in the main layout and one in the no-ad container, behave
 * the same way. Each button logs an event, stores 1 for audio or 2 for video in
 * app.entrance.EntranceChoice.choice, then calls scheduleNavigation. Connectivity and premium
 * status only decide which timing event the ad path logs; the ad is requested either way.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import analytics.AnalyticsLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobNativeAds
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums.NativeType
import app.databinding.ContainerBindingBase
import app.state.ObserverHolder
import extensions.setOnClickAction
import app.media3.MediaUtils
import app.common.AppPrefs

/**
 * Entrance choice screen for selecting between Audio and Video entry modes.
 */
class EntranceChoiceFragment : BaseEntranceFragment<ContainerBindingBase>() {

    companion object {
        const val DEFAULT_CHOICE: Int = 0

        // Moves on after a short delay, only while the fragment is still attached
        fun scheduleNavigation(fragment: EntranceChoiceFragment) {
            // Checked at click time, so a click on a detached fragment posts nothing.
            if (fragment.isAdded) {
                // The main-looper Handler runs the task on the UI thread 100 ms after the click,
                // with the count 5 passed unchanged.
                Handler(Looper.getMainLooper()).postDelayed(
                    EntranceAdRetryTask(fragment, 5),
                    100L
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createRootView(inflater, container, R.layout.fragment_choice_new)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadNativeAd()
    }

    // ---------- Initialize User Interface Views ----------
    private fun initViews() {
        // After the first call sets initialized, later calls return without touching the views.
        if (initialized) return
        initialized = true

        binding.btnVideo.setOnClickAction {
            AnalyticsLogger.logEvent("VideoClickedSplashChoice")
            // Video stores 2 and audio stores 1; each pair of buttons uses the same event names.
            app.entrance.EntranceChoice.choice = 2
            scheduleNavigation(this)
        }

        binding.btnAudio.setOnClickAction {
            AnalyticsLogger.logEvent("AudioClickedSplashChoice")
            app.entrance.EntranceChoice.choice = 1
            scheduleNavigation(this)
        }




        // The header image is set only in the no-ad container; the main-layout buttons need no
        // image.
        MediaUtils.loadResourceInto(binding.incChoiceContainer.ivHeaderImage, R.drawable.ic_bg_icon)
        binding.incChoiceContainer.btnVideoNoAd.setOnClickAction {
            AnalyticsLogger.logEvent("VideoClickedSplashChoice")
            app.entrance.EntranceChoice.choice = 2
            scheduleNavigation(this)
        }
        binding.incChoiceContainer.btnAudioNoAd.setOnClickAction {
            AnalyticsLogger.logEvent("AudioClickedSplashChoice")
            app.entrance.EntranceChoice.choice = 1
            scheduleNavigation(this)
        }

    }

    // ---------- Load Native Ad ----------
    private fun loadNativeAd() {
        // The observer is tied to viewLifecycleOwner, so it stops with the view; a false value
        // leaves the ad layout unchanged.
        ObserverHolder.nativeAdLoaded.observe(viewLifecycleOwner) { adShown: Boolean ->
            if (adShown && isAdded) {
                if (isAdded) {
                    val activity = activity
                    if (activity != null) {
                        Log.d("AdsInformation", "Call Show Admob Native")

                        // Only decides between the time_in and time_out events below.
                        val nativeAd = ads.AdSlots.preloadedNativeAd

                        // Online means an active network over Wi-Fi, cellular, ethernet or VPN
                        val context = context
                        var isOnline = false
                        if (context != null) {
                            // For example, an active network that reports only Bluetooth transport
                            // leaves isOnline false, while a VPN over any link makes it true.
                            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val activeNetwork = manager.activeNetwork
                            if (activeNetwork != null) {
                                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                                isOnline = capabilities != null &&
                                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                            }
                        }

                        // A preloaded ad logs time_in and a null one logs time_out, and neither is
                        // logged while offline or premium.
                        if (nativeAd != null) {
                            if (isOnline && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_native_choice_time_in")
                            }
                        } else {
                            if (isOnline && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_native_choice_time_out")
                            }
                        }

                        // The ad goes into adsPlaceHolder whether or not a preloaded ad was found.
                        AdmobNativeAds.displayNativeAd(activity, binding.adsPlaceHolder, NativeType.ENTRANCE)
                    }
                }
                // Set whenever adShown is true and the fragment is added, even when a null
                // activity skipped the display call.
                binding.adsLayout.visibility = View.VISIBLE
            }
        }
    }

}
