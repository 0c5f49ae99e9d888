/*
 * Runs the first entrance screen: once its view exists it starts a remote config fetch and an
 * app-open ad load, and, while online, requests a splash interstitial and a language native ad
 * according to the NullChecks modes. The flags interstitialDone and nativeDone record which of
 * those requests need no further wait. They are set here when a slot is off or the device is
 * offline, and the listeners handed this fragment receive the load outcomes. Each resume posts
 * navigationTask on the main-thread handler and each stop clears that handler. intentMethod either
 * shows a loaded interstitial through EntranceAdCallback or switches EntranceActivity to the
 * language screen, while showLanguageScreen always switches directly.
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
import app.databinding.SplashLoadingBindingBase
import kotlinx.coroutines.launch

/**
 * Uses SplashLoadingBindingBase as its binding, and onViewCreated writes binding.loadingText, so
 * the binding has to be ready by the time the view is created.
 */
class EntranceStartFragment : BaseEntranceFragment<SplashLoadingBindingBase>() {
    companion object {
        const val requestCode = 0
        const val defaultState = 0
    }

    /**
     * Created in onViewCreated from the application instance and null before that, which is why
     * the load call uses ?.
     */
    var appOpenManager: AppOpenManager? = null
    /**
     * These are public JVM fields, so code outside this class, such as the listeners given this
     * fragment, can read and set them; this class only ever sets them to true.
     */
    @JvmField var interstitialDone = false
    @JvmField var nativeDone = false

    /**
     * Starts at 0 and is public; no method in this class changes it.
     */
    var retryCount = 0
    /**
     * Bound to the main looper, so the navigation task and anything else posted here runs on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * One task instance, built with this fragment and 0, is reused on every resume.
     */
    val navigationTask = EntranceStartAdRetryTask(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createRootView(inflater, container, R.layout.fragment_entrance_start)
    }

    override fun onResume() {
        super.onResume()
        // Posted rather than run inline, so it runs on a later pass of the main loop after
        // onResume has returned.
        handler.post(navigationTask)
    }

    override fun onStop() {
        super.onStop()
        // Removed in onStop rather than onPause, so the task can still run while the screen is
        // paused but visible. Pending routing tasks go too; the next resume posts the task again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if MainApplication.instance is null, so the application object must exist
        // before this view is created.
        appOpenManager = AppOpenManager(MainApplication.instance!!)

        // Premium users see the ads-free text, but the requests below still run, with the premium
        // flag passed to the loaders.
        if (AppPrefs.isPremium()) {
            binding.loadingText.text = this@EntranceStartFragment.getString(R.string.ads_free_text)
        }

        if (MediaUtils.hasActiveNetwork(context)) {
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            mFirebaseRemoteConfig?.let { config ->
                config.setDefaultsAsync(R.xml.remote_config_default)
                config.setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3).build()
                )
                // The fetch starts without waiting for setDefaultsAsync or setConfigSettingsAsync.
                // Completion goes to RemoteConfigFetchListener, built with the config and 2, and a
                // failure also goes to EntrancePromoAdFailureListener, built with 24.
                config.fetchAndActivate().addOnCompleteListener(
                    RemoteConfigFetchListener(
                        mFirebaseRemoteConfig,
                        2
                    )
                ).addOnFailureListener(EntrancePromoAdFailureListener(24))
            }
            // Ads are requested only while the fragment is attached, because both loaders take the
            // activity.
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
                            // The event reflects the state at request time. When online and not
                            // premium it logs the request event, otherwise the nbf event. For
                            // example, a premium user who is online logs
                            // exp_inter_splash_first_nbf, and the load below runs in both cases.
                            if (MediaUtils.hasActiveNetwork(context) && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_inter_splash_first_request")
                            } else {
                                AnalyticsLogger.logEvent("exp_inter_splash_first_nbf")
                            }


                            // interstitialDone stays false on this path. The load outcome goes to
                            // EntranceInterstitialListener, built with this fragment and 2.
                            InterstitialAdManager(it).loadInterstitial(
                                it.resources.getString(R.string.admob_inter_splash),
                                NullChecks.interstitialMode,
                                AppPrefs.isPremium(),
                                MediaUtils.hasActiveNetwork(context),
                                EntranceInterstitialListener(this@EntranceStartFragment, 2)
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
                            // As with the interstitial, being online and not premium logs the
                            // request event and anything else logs the nbf event; the load runs
                            // either way.
                            if (MediaUtils.hasActiveNetwork(context) && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_native_language_request")
                            } else {
                                AnalyticsLogger.logEvent("exp_native_language_nbf")
                            }


                            // nativeDone stays false on this path. The outcome goes to
                            // EntranceNativeAdListener, built with this fragment and 2.
                            AdmobNativeAds.loadNativeAds(
                                it,
                                it.resources.getString(R.string.admob_native_language),
                                NullChecks.nativeMode,
                                AppPrefs.isPremium(),
                                MediaUtils.hasActiveNetwork(context),
                                EntranceNativeAdListener(this@EntranceStartFragment, 2)
                            )
                        }

                        else -> {
                            nativeDone = true
                        }
                    }
                }
            }
        } else {
            // When offline, nothing is requested, so both flags are set at once and neither ad is
            // waited on.
            interstitialDone = true
            nativeDone = true
        }

    }


    /**
     * Runs in lifecycleScope, so the body is dropped if the fragment's lifecycle is destroyed
     * first. isAdded is checked again because the fragment may be detached by the time this is
     * called.
     */
    fun intentMethod() {
        lifecycleScope.launch {
            if (isAdded) {
                activity?.let { activity ->
                    val adRequest = AdRequest.Builder().build()
                    // A null AdSlots.interstitialAd skips the interstitial and opens the language screen directly.
                    if (AdSlots.interstitialAd != null) {
                        if (AdSlots.interstitialAd != null) {
                            // The entry event is logged only with a wifi, cellular, ethernet or
                            // VPN network and no premium; the interstitial is shown either way.
                            if (isNetworkConnected(context) && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_inter_splash_first_time_in")
                            }
                        } else {
                            if (isNetworkConnected(context) && !AppPrefs.isPremium()) {
                                AnalyticsLogger.logEvent("exp_inter_splash_first_time_out")
                            }
                        }
                        // On this path the next screen is left to EntranceAdCallback, and this
                        // method opens nothing itself.
                        showInterstitialAds()
                    } else {
                        (activity as EntranceActivity).showScreen("entrance_language_screen")
                    }
                }
            }
        }
    }

    private fun showInterstitialAds() {
        if (isAdded) {
            activity?.let {
                // A new InterstitialAdManager is built with the current activity for each show.
                // Its callbacks go to EntranceAdCallback, built with this fragment and 2.
                InterstitialAdManager(it).showInterstitial(EntranceAdCallback(this, 2))
            }
        }
    }

    // True when the active network goes over wifi, cellular, ethernet or VPN
    private fun isNetworkConnected(context: Context?): Boolean {
        // A null context, as when the fragment is not attached, gives false.
        if (context == null) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork ?: return false
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only the transport is checked, not whether the network is validated, so a wifi link
        // without internet access still returns true.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * Opens the language screen with no ad check. The cast throws ClassCastException if the host
     * activity is not an EntranceActivity.
     */
    fun showLanguageScreen() {
        lifecycleScope.launch {
            if (isAdded) {
                (activity as EntranceActivity).showScreen("entrance_language_screen")
            }
        }
    }


}
