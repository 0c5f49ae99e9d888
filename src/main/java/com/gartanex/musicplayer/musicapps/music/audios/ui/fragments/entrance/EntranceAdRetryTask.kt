/*
 * Runs one step of the entrance screen's ad wait as a Runnable posted on the fragment's main
 * handler, with action choosing the step. Action 0 checks connectivity and the fragment's
 * interstitialDone and nativeDone flags. It then either posts action 4 or hands control to the
 * fragment's showAdTask. The fragment's adRetryCount is the state shared across passes and caps
 * how many connected checks take the ad path. Action 4 runs EntranceIntentTask once the fragment
 * is resumed, and any action outside 0 to 4 launches the main activity from an
 * EntranceChoiceFragment.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.lifecycle.lifecycleScope

/**
 * The fragment must be an EntranceFragment for actions 0 to 4 and an EntranceChoiceFragment for
 * any other action, because each branch casts it and a mismatch throws ClassCastException.
 */
class EntranceAdRetryTask(val fragment: BaseEntranceFragment<*>, val action: Int) : Runnable {

    override fun run() {

        when (action) {
            0 -> {
                // Checks the network and the ad state, then schedules action 4 or retries
                val fragment = this.fragment as EntranceFragment

                // This is true only when a context, an active network and its capabilities all
                // exist and the network uses Wi-Fi, cellular, Ethernet or VPN transport; any
                // missing piece gives false.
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
                    val index = fragment.adRetryCount
                    val handler = fragment.mainHandler
                    // adRetryCount is read and raised only on connected passes. At 14 it becomes
                    // 15 and this pass still checks the ads, while the next connected pass sees 15
                    // and goes straight to action 4.
                    if (index < 15) {
                        try {
                            fragment.adRetryCount = index + 1
                            if (fragment.interstitialDone && fragment.nativeDone) {
                                handler.postDelayed(
                                    EntranceAdRetryTask(
                                        fragment ,
                                        4
                                    ), 500
                                )
                                handler.removeCallbacks(
                                    EntranceAdRetryTask(
                                        fragment,
                                        1
                                    )
                                )

                            } else {
                                handler.removeCallbacks(
                                    EntranceAdRetryTask(fragment, 2)
                                )
                                // While either ad flag is unset, control passes to showAdTask
                                // after one second instead of finishing.
                                handler.postDelayed(
                                    fragment.showAdTask, 1000
                                )
                            }
                        } catch (e: Exception) {
                            // A failure is only logged, and by then adRetryCount has already been
                            // raised.
                            Log.e("AdsInformation", e.message.toString())
                        }

                    } else {
                        handler.postDelayed(
                            EntranceAdRetryTask(fragment, 4), 500
                        )
                        handler.removeCallbacks(
                            EntranceAdRetryTask(fragment, 3))
                    }
                } else {

                    // Offline passes leave adRetryCount unchanged and move on to action 4 after
                    // four seconds.
                    val handler = fragment.mainHandler
                    handler.postDelayed(
                        EntranceAdRetryTask(fragment, 4), 4000
                    )

                }
            }
            1 -> {
                val fragment = this.fragment as EntranceFragment
            }

            2 -> {
                val fragment = this.fragment as EntranceFragment
            }

            3 -> {
                val fragment = this.fragment as EntranceFragment
            }
            4 -> {
                val fragment = this.fragment as EntranceFragment
                // The intent task starts only once the fragment's lifecycle reaches resumed, so it
                // does not run while the screen is paused.
                fragment.lifecycleScope.launchWhenResumed(
                    { EntranceIntentTask(fragment).execute() }
                )
            }

            else -> {
                val fragment = this.fragment as EntranceChoiceFragment


                fragment.lifecycleScope.launchWhenResumed(
                    { fragment.launchMainActivity() }
                )
            }
        }


    }
}
