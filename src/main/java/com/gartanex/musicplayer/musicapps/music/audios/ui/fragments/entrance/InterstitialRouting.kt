/*
 * Picks the step after the promo screen from the shared ads.AdSlots.interstitialAd slot. When an
 * ad is present it works out network state inline from ConnectivityManager, logs an analytics
 * event for online non-premium users, and hands the display to InterstitialAdManager with an
 * EntranceAdCallback. The slot is read here but never cleared.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.ads.AdRequest
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity
import app.ads.InterstitialAdManager
import analytics.AnalyticsLogger
import app.common.AppPrefs

/**
 * Shows the splash interstitial when ads.AdSlots.interstitialAd is non-null; otherwise it opens the
 * choice screen. That path casts the host to EntranceActivity, so any other host throws
 * ClassCastException. Does nothing while detached.
 */
internal fun EntrancePromoFragment.routeInterstitial() {
        if (!isAdded || activity == null) {
            return
        }

        val adRequest = AdRequest.Builder().build()

        // The slot is shared state; a non-null value is all that selects the interstitial path.
        if (ads.AdSlots.interstitialAd != null) {
            if (ads.AdSlots.interstitialAd != null) {
                // Online means an active network whose capabilities include Wi-Fi, cellular,
                // Ethernet or VPN; a null context, no active network or null capabilities leave it
                // false, and a Bluetooth-only link also counts as offline.
                var hasNetwork: Boolean = false
                val currentContext = context
                if (currentContext != null) {
                    val connectivityManager =
                        currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        hasNetwork = (capabilities != null &&
                                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)))
                    }
                }
                // The event is analytics only: offline or premium users skip it, but the
                // interstitial is still shown below.
                if (hasNetwork) {
                    if (!AppPrefs.isPremium()) {
                        AnalyticsLogger.logEvent("exp_inter_splash_second_time_in")
                    }
                }
            } else {
                var hasNetwork: Boolean = false
                val currentContext = context
                if (currentContext != null) {
                    val connectivityManager =
                        currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        hasNetwork = (capabilities != null &&
                                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)))
                    }
                }
                if (hasNetwork) {
                    if (!AppPrefs.isPremium()) {
                        AnalyticsLogger.logEvent("exp_inter_splash_second_time_out")
                    }
                }
            }

            if (!isAdded) return

            // With no activity at this point nothing is shown and no screen change happens.
            val currentActivity = activity
            if (currentActivity != null) {
                // A new InterstitialAdManager on each call; showInterstitial reports back through
                // EntranceAdCallback, which is given this fragment.
                val interstitialManager =
                    InterstitialAdManager(currentActivity)
                interstitialManager.showInterstitial(EntranceAdCallback(this, 1))
            }
        } else {
            // No interstitial loaded: go straight to the choice screen
            (activity as EntranceActivity).showScreen("entrance_choice_screen")
        }
    }
