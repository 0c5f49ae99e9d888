/*
 * Decides how the entry screen moves on. If AdSlots.interstitialAd holds an ad, it is shown
 * through InterstitialAdManager with an EntranceAdCallback for the fragment; otherwise the choice
 * screen opens directly. The network check affects only whether the analytics event is logged.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ads.InterstitialAdManager
import analytics.AnalyticsLogger
import ads.AdSlots
import com.google.android.gms.ads.AdRequest
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity
import app.common.AppPrefs

// Shows the loaded splash interstitial, or opens the choice screen when none is loaded.
internal class EntranceIntentTask(private val fragment: EntranceFragment) {

    fun execute() {
        // Does nothing if the fragment is detached or has no activity.
        if (!fragment.isAdded || fragment.activity == null) return

        AdRequest.Builder().build()

        // A non-null AdSlots.interstitialAd leads to showing the interstitial. Otherwise the choice screen opens
        // directly.
        if (AdSlots.interstitialAd != null) {
            if (AdSlots.interstitialAd != null) {
                // The event is logged only for non-premium users with a connected transport.
                if (isNetworkConnected() && !AppPrefs.isPremium()) {
                    AnalyticsLogger.logEvent("exp_inter_splash_second_time_in")
                }
            } else {
                if (isNetworkConnected() && !AppPrefs.isPremium()) {
                    AnalyticsLogger.logEvent("exp_inter_splash_second_time_out")
                }
            }
            // The fragment is checked again right before the ad is shown, so a detached fragment
            // never starts it.
            if (fragment.isAdded) {
                fragment.activity?.let { InterstitialAdManager(it).showInterstitial(EntranceAdCallback(fragment, 0)) }
            }
        } else {
            (fragment.activity as EntranceActivity).showScreen("entrance_choice_screen")
        }
    }

    /**
     * Returns false when there is no context, active network or capabilities; otherwise it returns
     * true if the network reports Wi-Fi, cellular, Ethernet or VPN transport. It does not test
     * validated internet access, so a Wi-Fi network with no internet still counts.
     */
    private fun isNetworkConnected(): Boolean {
        val context = fragment.context ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork ?: return false
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
