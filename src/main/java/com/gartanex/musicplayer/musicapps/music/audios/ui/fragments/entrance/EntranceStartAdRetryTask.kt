/*
 * Steps through the start screen's ad wait as a Runnable posted on the fragment's handler, with
 * action picking the step. Action 0 tests connectivity and the fragment's interstitialDone and
 * nativeDone flags. It then either schedules the final action after 500 ms or posts the fragment's
 * navigationTask. The fragment's retryCount is the shared state that caps connected passes. The
 * final action invokes intentMethod once the fragment is resumed.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.lifecycle.lifecycleScope

class EntranceStartAdRetryTask(val fragment: EntranceStartFragment, val action: Int) : Runnable {

    override fun run() {

        when (action) {
            0 -> {
                // Checks the network and the ad state, then schedules the last action or retries
                val fragment = this.fragment

                // The result is false if the context, active network or capabilities are null, or
                // if the network has none of the Wi-Fi, cellular, Ethernet or VPN transports.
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
                    val index = fragment.retryCount
                    val handler = fragment.handler
                    // The cap here is 16. retryCount values 0 to 15 are raised and checked, so a
                    // pass that finds 15 sets it to 16, and the next connected pass falls back to
                    // the final action.
                    if (index < 16) {
                        try {
                            fragment.retryCount = index + 1
                            if (fragment.interstitialDone && fragment.nativeDone) {
                                handler.postDelayed(
                                    EntranceStartAdRetryTask(
                                        fragment ,
                                        4
                                    ), 500
                                )
                                handler.removeCallbacks(
                                    EntranceStartAdRetryTask(
                                        fragment,
                                        1
                                    )
                                )

                            } else {
                                handler.removeCallbacks(
                                    EntranceStartAdRetryTask(fragment, 2)
                                )
                                // If either flag is still false, navigationTask is posted to run
                                // after one second.
                                handler.postDelayed(
                                    fragment.navigationTask, 1000
                                )
                            }
                        } catch (e: Exception) {
                            // An exception is logged under the AdsInformation tag and swallowed;
                            // retryCount stays raised.
                            Log.e("AdsInformation", e.message.toString())
                        }

                    } else {
                        handler.postDelayed(
                            EntranceStartAdRetryTask(fragment, 4), 500
                        )
                        handler.removeCallbacks(
                            EntranceStartAdRetryTask(fragment, 3))
                    }
                } else {

                    // When offline, retryCount is not consumed and the final action follows after
                    // a four-second delay.
                    val handler = fragment.handler
                    handler.postDelayed(
                        EntranceStartAdRetryTask(fragment, 4), 4000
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
                // Any action other than 0 to 3, including 4, calls intentMethod once the lifecycle
                // reaches resumed.
                val fragment = this.fragment
                fragment.lifecycleScope.launchWhenResumed(
                    { fragment.intentMethod() }
                )
            }


        }


    }
}
