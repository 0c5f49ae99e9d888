/*
 * A splash screen that, once its view exists, checks connectivity and, when online, starts a
 * remote settings fetch, loads an app-open ad, and loads an interstitial and a native ad depending
 * on jd.C and jd.F. When offline, it skips all of that and marks both ad steps finished.
 * Navigation is triggered separately: onResume posts intentRunnable to a main-thread Handler, and
 * onStop removes it. navigateToNextScreen then waits for the STARTED state and either shows an
 * interstitial and moves to "language_screen" from its show or fail callbacks, or moves there at
 * once. The fragment itself is handed to SettingsCompleteListener, SplashInterstitialCallback and
 * SplashNativeCallback, so those callbacks act on this instance.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash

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

import androidx.lifecycle.lifecycleScope

import adcallbacks.FullScreenAdCallback

import adrequest.AdQuery

import appcore.AppComponents

import com.google.android.gms.internal.ads.jd
import com.google.android.gms.internal.measurement.v5_2
import com.gartanex.musicplayer.musicapps.music.MainApplication
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AppOpenManager
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.NativeAdLoader
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.SplashActivity

import databinding.FragmentSplashStartBinding

import handlers.TaskFailureListener

import interstitial.InterstitialAdHelper

import listeners.SettingsCompleteListener
import listeners.SplashInterstitialCallback
import listeners.SplashNativeCallback

import prefs.PurchasePrefs

import remotesettings.ApplySettingsTask
import remotesettings.RemoteSettings
import remotesettings.RemoteSettingsComponent
import remotesettings.RemoteSettingsOptions

import tasks.TaskRunner

/**
 * Silences deprecation warnings for the whole class, which covers the launchWhenStarted calls in
 * navigateToNextScreen.
 */
@Suppress("DEPRECATION")
class SplashStartFragment : BaseSplashFragment<FragmentSplashStartBinding>() {

    /**
     * Bound to the main looper, so intentRunnable always runs on the UI thread, after the messages
     * already queued there.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so removeCallbacks in onStop can match it. It hands this
     * fragment to the companion function, which takes the fragment as a parameter instead of
     * capturing it.
     */
    private val intentRunnable = Runnable {
        navigateToNextScreen(this)
    }
    /**
     * These flags mark each splash ad step as done. onViewCreated sets them directly whenever the
     * matching ad is not requested.
     */
    private var nativeAdFinished = false
    private var interstitialFinished = false
    var adCounter = 0
    /**
     * Stays null until onViewCreated builds it from the application instance.
     */
    private var appOpenManager: AppOpenManager? = null

    /**
     * Inflation goes through the base class's inflateView with this fragment's layout. The binding
     * used in onViewCreated comes from that base class.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflateView(
            inflater,
            container,
            R.layout.fragment_splash_start
        )
    }

    /**
     * Posting instead of calling directly defers navigation until the current message finishes.
     * Because it runs on every resume, returning from the background starts navigation again.
     */
    override fun onResume() {
        super.onResume()
        handler.post(intentRunnable)
    }

    /**
     * Drops a post that has not run yet, so a fragment that stops right after resuming does not
     * start navigation.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(intentRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws NullPointerException if MainApplication.instance was never set.
        val application = MainApplication.instance!!
        appOpenManager = AppOpenManager(application)
        // Purchased users see the ads-free text in tvAdsFree. The ad branches below still run and
        // receive the purchase flag themselves.
        if (PurchasePrefs.isPurchased()) {
            val content = getString(R.string.ads_free_text)
            binding.tvAdsFree.text = content
        }
        // The result is true only when an active network reports Wi-Fi, cellular or Ethernet
        // transport. A null context, a null active network or missing capabilities all give false.
        // For example, a network whose only transport is Bluetooth gives false.
        var networkAvailable =
            context?.let { con ->
                (con.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager)
            }?.run {
                val network = activeNetwork
                when {
                    network != null -> {
                        return@run getNetworkCapabilities(network)?.let { networkCapabilities ->
                            when {
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                                else -> false
                            }
                        } ?: false
                    }

                    else -> {
                        return@run network != null
                    }
                }
            } ?: false
        // Offline skips the remote settings fetch, the app-open ad and both ad loads, and jumps to
        // the else branch.
        if (networkAvailable) {
            v5_2.d("Exp_Start_Screen")
            // A null default RemoteSettings skips only the fetch. The ad loading below still runs.
            val remoteSettings: RemoteSettings? =
                AppComponents.getInstance().get(RemoteSettingsComponent::class.java).getDefault()
            if (remoteSettings != null) {
                // prepare is called before the options task and the fetch are set up on the same
                // instance.
                remoteSettings.prepare()
                // Minimum fetch interval of 3 seconds
                val optionsBuilder = RemoteSettingsOptions.Builder()
                optionsBuilder.minimumFetchIntervalSeconds = 3L
                val remoteConfigUpdates = RemoteSettingsOptions(optionsBuilder)
                // ApplySettingsTask runs on the executor owned by remoteSettings and carries the
                // options built just above.
                TaskRunner.call(
                    ApplySettingsTask(remoteSettings, remoteConfigUpdates),
                    remoteSettings.executor
                )
                // The completion listener receives both the settings object and this fragment. The
                // failure listener is built with the argument 3.
                remoteSettings.fetchAndApply()
                    .addOnCompleteListener(
                        SettingsCompleteListener(remoteSettings, this))
                    .addOnFailureListener(
                        TaskFailureListener(3)
                    )
            }
            // The fragment may already be detached by now, and activity may be null. Both guards
            // stop the loads from running against a missing host.
            if (isAdded) {
                appOpenManager?.loadAd()
                activity?.let {
                    // Only the value 1 loads the interstitial. A value of 0, or any other value,
                    // marks the interstitial step done without a request. jd.C itself is also
                    // passed to loadAd.
                    when (jd.C) {
                        0 -> interstitialFinished = true
                        1 -> {
                            Log.d("AdsInformation", "Call Admob Language Interstitial")
                            InterstitialAdHelper(it).loadAd(
                                it.resources.getString(
                                    R.string.admob_inter_splash
                                ),
                                jd.C,
                                PurchasePrefs.isPurchased(),
                                if (context != null) {
                                    (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                                            as ConnectivityManager).run {
                                        val network = activeNetwork
                                        when {
                                            network != null -> {
                                                return@run getNetworkCapabilities(network)?.let { networkCapabilities ->
                                                    when {
                                                        networkCapabilities.hasTransport(
                                                            NetworkCapabilities.TRANSPORT_WIFI
                                                        ) -> true
                                                        networkCapabilities.hasTransport(
                                                            NetworkCapabilities.TRANSPORT_CELLULAR
                                                        ) -> true
                                                        networkCapabilities.hasTransport(
                                                            NetworkCapabilities.TRANSPORT_ETHERNET
                                                        ) -> true
                                                        else -> false
                                                    }
                                                } ?: false
                                            }

                                            else -> {
                                                return@run network != null
                                            }
                                        }
                                    }
                                } else {
                                    false
                                }, SplashInterstitialCallback(this)
                            )
                        }

                        else -> interstitialFinished = true
                    }
                    // Same pattern as the interstitial: only 1 loads the native ad with the native
                    // language unit and jd.F. Every other value marks the native step done.
                    when (jd.F) {
                        0 -> nativeAdFinished = true
                        1 -> {
                            Log.d("AdsInformation", "Call Admob Language Native")
                            NativeAdLoader().loadAd(
                                it,
                                it.resources.getString(
                                    R.string.admob_native_language
                                ),
                                jd.F,
                                PurchasePrefs.isPurchased(),
                                if (context != null) {
                                    (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                                            as ConnectivityManager).run {
                                        val network = activeNetwork
                                        when {
                                            network != null -> {
                                                return@run getNetworkCapabilities(network)?.let { networkCapabilities ->
                                                    when {
                                                        networkCapabilities.hasTransport(
                                                            NetworkCapabilities.TRANSPORT_WIFI
                                                        ) -> true
                                                        networkCapabilities.hasTransport(
                                                            NetworkCapabilities.TRANSPORT_CELLULAR
                                                        ) -> true
                                                        networkCapabilities.hasTransport(
                                                            NetworkCapabilities.TRANSPORT_ETHERNET
                                                        ) -> true
                                                        else -> false
                                                    }
                                                } ?: false
                                            }

                                            else -> {
                                                return@run network != null
                                            }
                                        }
                                    }
                                } else {
                                    false
                                }, SplashNativeCallback(this)
                            )
                        }

                        else -> nativeAdFinished = true
                    }
                }
            }
        } else {
            // With no network, both ad steps count as finished, since no ad request was made.
            interstitialFinished = true
            nativeAdFinished = true
        }
    }

    companion object {
        private fun navigateToNextScreen(fragment: SplashStartFragment) {
            // The block suspends until the fragment's lifecycle is at least STARTED and is
            // cancelled when that lifecycle is destroyed. A post that runs during a stop therefore
            // waits instead of navigating.
            fragment.lifecycleScope.launchWhenStarted {
                fragment.activity?.let {
                    val adRequest = AdQuery(AdQuery.Builder())
                    // With jd.V non-null, the move to the language screen happens only from
                    // onAdShowedFullScreenContent or onAdFailedToShowFullScreenContent; with jd.V
                    // null it happens at once.
                    if (jd.V != null){
                        // If the fragment is no longer added, this branch does nothing and no
                        // navigation happens.
                        if (fragment.isAdded){
                            // The callback is what decides navigation: only a failed show or a
                            // successful show moves on. Load and dismiss events are ignored.
                            fragment.activity?.let { InterstitialAdHelper(it).showAd(object :
                                FullScreenAdCallback {
                                override fun onAdLoaded() {
                                }

                                override fun onAdFailedToShowFullScreenContent() {
                                    // The callback can arrive while the fragment is not started,
                                    // so navigation is relaunched to wait for STARTED. isAdded is
                                    // checked again because the fragment may have been removed
                                    // meanwhile. The cast throws if the host is not a
                                    // SplashActivity.
                                    fragment.lifecycleScope.launchWhenStarted {
                                        if (fragment.isAdded) {
                                            (fragment.activity as SplashActivity).showScreen("language_screen")
                                        }
                                    }
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Navigation happens as soon as the ad is shown, not when it
                                    // is dismissed, so the language screen is already in place
                                    // underneath the ad.
                                    fragment.lifecycleScope.launchWhenStarted {
                                        if (fragment.isAdded) {
                                            (fragment.activity as SplashActivity).showScreen("language_screen")
                                        }
                                    }
                                }

                                override fun onAdDismissedFullScreenContent() {
                                }
                            }) }
                        }

                    } else (fragment.activity as SplashActivity).showScreen("language_screen")
                } ?: run {
                    (fragment.activity as SplashActivity).showScreen("language_screen")
                }
            }
        }
        const val DEFAULT_INDEX = 0
    }
}
