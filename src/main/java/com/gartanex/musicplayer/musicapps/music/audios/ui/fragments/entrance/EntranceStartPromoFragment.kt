/*
 * Runs the promo entrance screen on fragment_entrance_promo. Once its view exists it starts a
 * remote config fetch and an app-open ad load, and, while online, requests a splash interstitial
 * and a language native ad by NullChecks mode, tagging every listener with 3. interstitialDone and
 * nativeDone are set true here for any slot that is off or when offline, and otherwise the
 * listeners given this fragment receive the outcomes. navigationTask is posted on the main-thread
 * handler at each resume and cleared at each stop. intentMethod shows a loaded interstitial or,
 * without one, opens the choice screen, while showLanguageScreen opens the language screen.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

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
import ads.AdSlots
import com.google.android.gms.ads.AdRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.gartanex.musicplayer.musicapps.music.MainApplication
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobNativeAds
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AppOpenManager
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity
import app.common.AppPrefs
import app.dialogs.NullChecks
import app.entrance.EntranceInterstitialListener
import app.entrance.EntranceNativeAdListener
import app.entrance.RemoteConfigFetchListener
import app.media3.MediaUtils
import app.ads.InterstitialAdManager
import listeners.EntrancePromoAdFailureListener
import analytics.AnalyticsLogger
import app.databinding.LoadingBindingBase
import kotlinx.coroutines.launch

/**
 * Uses LoadingBindingBase, whose loadingText is written in onViewCreated for premium users.
 */
class EntranceStartPromoFragment : BaseEntranceFragment<LoadingBindingBase>() {

    /**
     * Null until onViewCreated builds it from the application instance.
     */
    var appOpenManager: AppOpenManager? = null
    /**
     * Public JVM fields that listeners holding this fragment can reach; this class only sets them
     * to true.
     */
    @JvmField var interstitialDone = false
    @JvmField var nativeDone = false

    /**
     * Starts at 0 and is public; no method in this class changes it.
     */
    var retryCount = 0
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single task instance, built with this fragment and 0, is posted again on each resume.
     */
    val navigationTask = EntranceStartPromoAdRetryTask(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createRootView(inflater, container, R.layout.fragment_entrance_promo)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if MainApplication.instance is null when the view is created.
        appOpenManager = AppOpenManager(MainApplication.instance!!)

        if (AppPrefs.isPremium()) {
            binding.loadingText.text = this@EntranceStartPromoFragment.getString(R.string.ads_free_text)
        }

        // When offline, no config is fetched and no ad is requested; the else branch marks both
        // flags done.
        if (MediaUtils.hasActiveNetwork(context)) {
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            mFirebaseRemoteConfig?.let { config ->
                config.setDefaultsAsync(R.xml.remote_config_default)
                // With a 3-second minimum interval, cached values are reused only if the last
                // fetch was under 3 seconds ago, so nearly every start fetches anew.
                config.setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3).build()
                )
                // This fetch starts without waiting for the two async setup calls above. Its
                // results go to RemoteConfigFetchListener with 3, and failures also go to
                // EntrancePromoAdFailureListener with 25.
                config.fetchAndActivate().addOnCompleteListener(
                    RemoteConfigFetchListener(
                        mFirebaseRemoteConfig,
                        3
                    )
                ).addOnFailureListener(EntrancePromoAdFailureListener(25))
            }
            // Both loaders need the activity, so requests are made only while the fragment is
            // attached.
            if (isAdded) {
                Log.d("AdsInformation", "Call OpenApp Ad")
                appOpenManager?.loadAd()
                activity?.let {
                    // Only mode 1 loads the ad; any other mode counts as done at once
                    when (NullChecks.interstitialMode) {
                        0 -> {
                            interstitialDone = true
                        }

                        1 -> {
                            Log.d("AdsInformation", "Call Admob Language Interstitial")
                            // Being online and not premium logs the request event, and any other
                            // state logs exp_inter_splash_first_nbf; the load is called in both
                            // cases.
                            if (MediaUtils.hasActiveNetwork(context) && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_inter_splash_first_request")
                            } else {
                                AnalyticsLogger.logEvent("exp_inter_splash_first_nbf")
                            }


                            // interstitialDone is left false here. EntranceInterstitialListener,
                            // built with this fragment and 3, gets the result.
                            InterstitialAdManager(it).loadInterstitial(
                                it.resources.getString(R.string.admob_inter_splash),
                                NullChecks.interstitialMode,
                                AppPrefs.isPremium(),
                                MediaUtils.hasActiveNetwork(context),
                                EntranceInterstitialListener(this@EntranceStartPromoFragment, 3)
                            )
                        }

                        else -> {
                            interstitialDone = true
                        }
                    }
                    when (NullChecks.nativeMode) {
                        0 -> {
                            nativeDone = true
                        }

                        1 -> {
                            Log.d("AdsInformation", "Call Admob Language Native")
                            // The request or nbf event follows the same rule as the interstitial
                            // above.
                            if (MediaUtils.hasActiveNetwork(context) && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_native_language_request")
                            } else {
                                AnalyticsLogger.logEvent("exp_native_language_nbf")
                            }


                            // nativeDone is left false here. EntranceNativeAdListener, built with
                            // this fragment and 3, gets the result.
                            AdmobNativeAds.loadNativeAds(
                                it,
                                it.resources.getString(R.string.admob_native_language),
                                NullChecks.nativeMode,
                                AppPrefs.isPremium(),
                                MediaUtils.hasActiveNetwork(context),
                                EntranceNativeAdListener(this@EntranceStartPromoFragment, 3)
                            )
                        }

                        else -> {
                            nativeDone = true
                        }
                    }
                }
            }
        } else {
            // With no network neither ad is requested, so both flags are set true at once.
            interstitialDone = true
            nativeDone = true
        }

    }


    override fun onResume() {
        super.onResume()
        // Posting defers the task to a later main-loop pass after onResume returns.
        handler.post(navigationTask)
    }

    override fun onStop() {
        super.onStop()
        // Clearing everything in onStop also drops any screen switch still queued on this handler.
        handler.removeCallbacksAndMessages(null)
    }


    fun intentMethod() {
        // The coroutine is cancelled with the fragment's lifecycle, and isAdded guards against
        // running after the fragment has been detached.
        lifecycleScope.launch {
            if (isAdded) {
                activity?.let { activity ->
                    val adRequest = AdRequest.Builder().build()
                    // When AdSlots.interstitialAd is null, no interstitial is shown and the choice screen opens
                    // directly.
                    if (AdSlots.interstitialAd != null) {
                        if (AdSlots.interstitialAd != null) {
                            // Logged only with a wifi, cellular, ethernet or VPN network and no
                            // premium; the ad is shown regardless.
                            if (isNetworkConnected(context) && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_inter_splash_first_time_in")
                            }
                        } else {
                            if (isNetworkConnected(context) && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_inter_splash_first_time_out")
                            }
                        }
                        // EntranceAdCallback handles what follows the ad; no screen is opened here
                        // on this path.
                        showInterstitialAds()
                    } else {
                        (activity as EntranceActivity).showScreen("entrance_choice_screen")
                    }
                }
            }
        }
    }

    private fun showInterstitialAds() {
        if (isAdded) {
            activity?.let {
                // Builds a fresh InterstitialAdManager with the current activity and routes
                // callbacks to EntranceAdCallback with this fragment and 3.
                InterstitialAdManager(it).showInterstitial(EntranceAdCallback(this, 3))
            }
        }
    }

    // True when the active network goes over wifi, cellular, ethernet or VPN
    private fun isNetworkConnected(context: Context?): Boolean {
        // With no context, for example when detached, the answer is false.
        if (context == null) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork ?: return false
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only the transport type is checked, so a network without internet access over one of
        // these transports still counts as connected.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * Opens the language screen, unlike the no-ad path of intentMethod, which opens the choice
     * screen. The cast throws if the host activity is not an EntranceActivity.
     */
    fun showLanguageScreen() {
        lifecycleScope.launch {
            if (isAdded) {
                (activity as EntranceActivity).showScreen("entrance_language_screen")
            }
        }
    }


    companion object {
        const val requestCode = 0
        const val defaultState = 0
    }
}
