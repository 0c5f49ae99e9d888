/*
 * Runs the splash screen. Once the view exists, it asks an update manager for update info and then
 * either starts an update flow or moves on to loading splash ads. Ads load only with a network
 * connection. Without one, or when jd.C or jd.G is not 1, the interstitialDone and nativeAdDone
 * flags are set directly; otherwise the fragment is handed to InterstitialCallback and
 * NativeCallback. A runnable posted from onResume polls both flags on the main looper and calls
 * navigateToChoice once both are true. The activity result launcher re-enters ad loading after an
 * update flow returns RESULT_OK.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.FragmentSplashBinding
import com.google.android.gms.internal.ads.jd
import com.google.android.gms.internal.measurement.v5_2
import com.gartanex.musicplayer.musicapps.music.MainApplication
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AppOpenManager
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.NativeAdLoader
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.SplashActivity
import d.d_2
import flags.AdFlags
import listeners.InterstitialListener
import callbacks.UpdateCallback
import callbacks.InterstitialCallback
import callbacks.NativeCallback
import interstitial.InterstitialAdManager
import remoteconfig.RemoteConfigCompleteListener
import configlisteners.RemoteConfigFailureListener

class SplashFragment : BaseSplashFragment<FragmentSplashBinding>() {
    /**
     * Created in onViewCreated from MainApplication.instance, which must be non-null by then or
     * the !! throws; loadSplashAds fetches through it.
     */
    var appOpenManager: AppOpenManager? = null
    /**
     * navigateRunnable navigates only when this and interstitialDone are both true; loadSplashAds
     * sets it here when no native ad is requested or there is no network.
     */
    var nativeAdDone = false
    var interstitialDone = false

    companion object {
        const val SPLASH_CODE = 0

        /**
         * The decision runs inside the block passed to e. When jd.V is null, the choice screen is
         * shown at once; when jd.V is set but the fragment is no longer added, nothing is shown.
         */
        fun navigateToChoice(fragment: SplashFragment) {
            da.d_2.c(fragment).e {
                if (fragment.activity != null) {
                    // Built and discarded
                    x6.d_2(x6.d_2.a_2())
                    // With an interstitial present, the choice screen is shown from
                    // onAdShowedFullScreenContent, or from onAdFailedToShowFullScreenContent when
                    // the ad cannot show. The dismissed and impression callbacks do not navigate.
                    if (jd.V != null) {
                        // The ad manager needs a live activity, so it is built only while the
                        // fragment is still attached.
                        if (fragment.isAdded) {
                            fragment.activity?.let {
                                InterstitialAdManager(it).showAd(object : InterstitialListener {
                                    override fun onAdShowedFullScreenContent() {
                                        // This callback can arrive after the fragment has left its
                                        // activity, so isAdded is checked again before casting to
                                        // SplashActivity.
                                        da.d_2.c(fragment).e {
                                            if (fragment.isAdded) {
                                                (fragment.activity as SplashActivity).showScreen(
                                                    "splash_choice_screen"
                                                )
                                            }
                                        }
                                    }

                                    override fun onAdDismissedFullScreenContent() {}
                                    override fun onAdFailedToShowFullScreenContent() {
                                        da.d_2.c(fragment).e {
                                            if (fragment.isAdded) {
                                                (fragment.activity as SplashActivity).showScreen(
                                                    "splash_choice_screen"
                                                )
                                            }
                                        }
                                    }
                                    override fun onAdImpression() {}
                                })
                            }
                        }
                    } else {
                        // Show the choice screen immediately if no ad
                        (fragment.activity as SplashActivity).showScreen("splash_choice_screen")
                    }
                } else {
                    (fragment.activity as SplashActivity).showScreen("splash_choice_screen")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(inflater, container, R.layout.fragment_splash)

    }

    /**
     * Bound to the main looper, so navigateRunnable and every repost of it run on the UI thread,
     * where the fragment state and the flags are read.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * This counter is never reset. After six failed checks a later onResume still runs one check,
     * but it does not repost when that check fails.
     */
    var retryCount = 0

    /**
     * Traced from zero: the check posted by onResume fails and sets retryCount to 1, then reposts
     * every 50 ms while the count is below 6. The last try is the fifth repost, roughly 250 ms
     * after the first, after which polling stops.
     */
    val navigateRunnable = Runnable {
        if (isAdded && interstitialDone && nativeAdDone) {
            navigateToChoice(this)
        } else {
            retryCount++

            if (retryCount < 6) {
                handler.postDelayed(navigateRunnable, 50)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting rather than calling directly means the first check runs after onResume returns,
        // on the next main-loop turn.
        handler.post(navigateRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Drops any pending repost, so no navigation is attempted while the fragment is stopped;
        // the next onResume starts polling again.
        handler.removeCallbacks(navigateRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appOpenManager = AppOpenManager(MainApplication.instance!!)

        if (AdFlags.isAdsFree()) {
            binding.adsFreeText.text = getString(R.string.ads_free_text)
        }
        // Ad loading is reached only through forceUpdate's success, fallback and exception paths.
        forceUpdate()

    }

    // Wi-Fi, cellular or ethernet transport on the active network
    private fun isNetworkAvailable(): Boolean {
        // With no context, no active network or no capabilities, the result is false.
        return context?.let { context ->
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.activeNetwork?.let { network ->
                cm.getNetworkCapabilities(network)?.let { capabilities ->
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            }
        } ?: false
    }

    fun loadSplashAds() {
        // Returning here leaves both flags false, so navigateRunnable will not navigate.
        if (!isAdded) return

        if (isNetworkAvailable()) {
            v5_2.d("Exp_Splash_Screen")
            // When the lookup returns a value, it is configured with a settings object whose a is
            // 3, and completion and failure listeners are attached. The completion listener
            // receives this fragment. A null result skips the block.
            sa.e_2.c().b(gc.k_2::class.java).c()?.let { bannerAmdivAd ->
                bannerAmdivAd.d()
                val settingsBuilder = gc.g_2.a_2()
                settingsBuilder.a = 3L
                val amdivConfig = gc.g_2(settingsBuilder)
                s8.j_2.c(
                    gc.d_2(bannerAmdivAd, amdivConfig),
                    bannerAmdivAd.c
                )
                bannerAmdivAd.a().b(RemoteConfigCompleteListener(bannerAmdivAd, this))
                    .e(RemoteConfigFailureListener())

            }

            // The listener setup above may run while the fragment detaches, so the attached check
            // is repeated before the ad requests.
            if (!isAdded) return

            // App Open Ad Setup
            appOpenManager?.fetchAd()

            // A missing activity returns with the flags unchanged, which keeps navigation waiting.
            val activity = activity ?: return
            // Only the value 1 requests an interstitial; 0 and any other value, for example 2, set
            // interstitialDone at once. In the request case the flag stays false here, and
            // InterstitialCallback receives this fragment.
            when (jd.C) {
                0 -> interstitialDone = true
                1 -> {
                    Log.d("AdsInformation", "Call Admob Splash Interstitial")
                    InterstitialAdManager(activity).loadAd(activity.resources.getString(R.string.admob_inter_splash),
                        jd.C, AdFlags.isAdsFree(), isNetworkAvailable(), InterstitialCallback(this))
                }
                else -> interstitialDone = true
            }
            // Same rule for the native ad: only 1 requests it, and NativeCallback gets this
            // fragment.
            when (jd.G) {
                0 -> nativeAdDone = true
                1 -> {
                    Log.d("AdsInformation", "Call Admob Splash Native")
                    NativeAdLoader().loadAd(
                        activity,
                        activity.resources.getString(R.string.admob_native_splash_choice),
                        jd.G,
                        AdFlags.isAdsFree(), isNetworkAvailable(),
                        NativeCallback(this)
                    )
                }
                else -> nativeAdDone = true
            }
        } else {
            // Without network, both flags are set so the runnable can navigate with no ads.
            interstitialDone = true
            nativeAdDone = true
        }
    }

    /**
     * Does nothing when there is no activity. Otherwise every path except a started update flow
     * falls back to loadSplashAds, including any exception thrown while building the task.
     */
    private fun forceUpdate() {
        activity?.let { mActivity ->
            try {
                val appUpdateManager = a0.b_2.i(mActivity)
                val appUpdateInfoTask = appUpdateManager.a()
                // Listeners are queued on the task and run on its main-thread executor
                val listenerQueue = appUpdateInfoTask.b
                listenerQueue.a(oa.g_2(oa.d_2.a) { info: da.a_2 ->
                    if (isAdded) {
                        // When info.a is 2 and info.a(da.c_2.c()) is non-null, the update flow
                        // starts with UpdateCallback. Any other info, or an exception on start,
                        // loads the ads instead.
                        if (info.a == 2 && info.a(da.c_2.c()) != null) {
                            try {
                                if (isAdded) {
                                    appUpdateManager.b(info, UpdateCallback(this@SplashFragment))
                                }
                            } catch (e: IntentSender.SendIntentException) {
                                loadSplashAds()
                            } catch (e: Exception) {
                                loadSplashAds()
                            }
                        } else {
                            loadSplashAds()
                        }
                    }
                })
                appUpdateInfoTask.e()
                // This second listener also calls loadSplashAds.
                listenerQueue.a(oa.f_2(oa.d_2.a) {
                    loadSplashAds()
                })
                appUpdateInfoTask.e()
            } catch (e: Exception) {
                loadSplashAds()
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. Results other than RESULT_OK do nothing here.
     */
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(d_2()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (isAdded) { // Ensure fragment is attached
                    lifecycleScope.launch {
                        // The coroutine resumes later, so attachment and a non-finishing activity
                        // are checked again before loading ads.
                        delay(100)
                        if (isAdded && activity?.isFinishing == false) {
                            loadSplashAds()
                        }
                    }
                }

            }
        }
}
