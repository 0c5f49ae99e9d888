/*
 * Drives the promo entrance screen's ad wait as a Runnable on the fragment's handler, with the
 * work chosen by action. Action 0 checks connectivity and the fragment's interstitialSkipped and
 * nativeSkipped flags. It then either schedules the final action or posts the fragment's
 * pendingRunnable. The fragment's attempt counter is shared across passes and limits how many
 * connected passes check the flags. The final action calls routeInterstitial once the fragment is
 * resumed.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.lifecycle.lifecycleScope

class EntrancePromoAdRetryTask(val fragment: EntrancePromoFragment, val action: Int) : Runnable {

    override fun run() {

        when (action) {
            0 -> {
                // Checks the network and the ad state, then schedules the last action or retries
                val fragment = this.fragment

                // This evaluates to false unless a context, an active network and its capabilities
                // exist and one of the Wi-Fi, cellular, Ethernet or VPN transports is present.
                val isConnected = fragment?.context?.run {
                    val connectivityManager =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    network?.run {
                        val capabilities = connectivityManager.getNetworkCapabilities(this)
                        capabilities?.run {
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                    hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        } ?: false
                    } ?: false
                } ?: false
                if (isConnected) {
                    val index = fragment.attempt
                    val handler = fragment.handler
                    // Connected passes with attempt 0 to 14 raise it by one and check the flags,
                    // so at most 15 passes take this path; with attempt at 15 the pass schedules
                    // the final action.
                    if (index < 15) {
                        try {
                            fragment.attempt = index + 1
                            if (fragment.interstitialSkipped && fragment.nativeSkipped) {
                                handler.postDelayed(
                                    EntrancePromoAdRetryTask(
                                        fragment ,
                                        4
                                    ), 500
                                )
                                handler.removeCallbacks(
                                    EntrancePromoAdRetryTask(
                                        fragment,
                                        1
                                    )
                                )

                            } else {
                                handler.removeCallbacks(
                                    EntrancePromoAdRetryTask(fragment, 2)
                                )
                                // With a flag still unset, pendingRunnable runs after one second.
                                handler.postDelayed(
                                    fragment.pendingRunnable, 1000
                                )
                            }
                        } catch (e: Exception) {
                            // Errors are logged, not rethrown, so a failing pass ends quietly
                            // after attempt has already been raised.
                            Log.e("AdsInformation", e.message.toString())
                        }

                    } else {
                        handler.postDelayed(
                            EntrancePromoAdRetryTask(fragment, 4), 500
                        )
                        handler.removeCallbacks(
                            EntrancePromoAdRetryTask(fragment, 3))
                    }
                } else {

                    // Without a usable network the pass waits four seconds, then schedules the
                    // final action without touching attempt.
                    val handler = fragment.handler
                    handler.postDelayed(
                        EntrancePromoAdRetryTask(fragment, 4), 4000
                    )

                }
            }
            1 -> {
            }

            2 -> {
            }

            3 -> {
            }
            else -> {
                // Action 4, and any value other than 0 to 3, lands here; routeInterstitial waits
                // until the fragment is resumed.
                val fragment = this.fragment
                fragment.lifecycleScope.launchWhenResumed(
                    { fragment.routeInterstitial() }
                )
            }


        }


    }
}
