/*
 * Runs the entry screen's startup. When the view is created it asks the Play app update service
 * whether an immediate update is available and either launches that update through updateLauncher
 * or falls through to initAdsFlow. With an active network, initAdsFlow sets up and fetches
 * Firebase Remote Config, preloads an app-open ad, and starts loading the splash interstitial and
 * native ad according to NullChecks modes, passing listeners that receive this fragment. While the
 * fragment is resumed, showAdTask is posted on the main-thread handler, and pausing or stopping
 * clears every pending handler message. interstitialDone, nativeDone and adRetryCount are public,
 * so the helper objects built with this fragment can read and change them.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.InterstitialAdManager
import analytics.AnalyticsLogger
import com.google.android.gms.tasks.TaskExecutors
import app.entrance.EntranceInterstitialListener
import app.entrance.EntranceNativeAdListener
import app.entrance.EntranceResultCallback
import app.entrance.RemoteConfigFetchListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.gartanex.musicplayer.musicapps.music.MainApplication
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobNativeAds
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AppOpenManager
import app.common.AppPrefs
import app.databinding.TitleBaseBinding
import app.dialogs.NullChecks
import app.media3.MediaUtils
import listeners.EntrancePromoAdFailureListener
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class EntranceFragment : BaseEntranceFragment<TitleBaseBinding>() {
    companion object {
        const val RETRY_COUNT = 0
    }

    /**
     * Set to true here whenever no interstitial load is started: splashInterstitialMode is 0 or
     * unknown, or there is no active network.
     */
    @JvmField var interstitialDone = false
    /**
     * Set to true here whenever no native ad load is started, under the same conditions as
     * interstitialDone but for splashNativeMode.
     */
    @JvmField var nativeDone = false
    /**
     * Reset to 0 at the start of every initAdsFlow call.
     */
    var adRetryCount = 0
    var appOpenManager: AppOpenManager? = null
    /**
     * Bound to the main looper, so posted tasks run on the UI thread; passing a null token when
     * clearing removes every pending callback and message at once.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created once per fragment instance, so every resume reposts the same runnable.
     */
    val showAdTask = EntranceAdRetryTask(this, 0)

    /**
     * Registered as a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; the update flow result is delivered to
     * EntranceResultCallback.
     */
    val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        EntranceResultCallback(this)
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createRootView(inflater, container, R.layout.fragment_entrance)
    }

    override fun onPause() {
        super.onPause()
        // Keeps a pending task from showing an ad or switching screens after the fragment leaves
        // the foreground; the next resume posts the check again.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Posted rather than run directly, so the task runs on a later main-loop pass after
        // onResume returns.
        mainHandler.post(showAdTask)
    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws NullPointerException if the application instance has not been set yet.
        val application = MainApplication.instance!!
        appOpenManager = AppOpenManager(application)

        if (AppPrefs.isPremium()) {
            binding.titleView.text = getString(R.string.ads_free_text)
        }

        // Without an attached activity, neither the update check nor initAdsFlow starts.
        activity?.let {
            try {
                val appUpdateManager = AppUpdateManagerFactory.create(it)
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                // The isAdded check drops the result if the fragment was detached while the update
                // info request was still pending.
                appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) d@{
                    if (!isAdded) return@d
                    // Both conditions must hold; for example, an available update that allows only
                    // flexible installs goes to the else branch, and the ad flow starts at once.
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    ) {
                        try {
                            if (!isAdded) return@d
                            // Launch the update flow only once per update info
                            val updateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                            if (it.isUpdateTypeAllowed(updateOptions)) {
                                // A successful launch does not call initAdsFlow here; the outcome
                                // arrives at EntranceResultCallback through updateLauncher.
                                appUpdateManager.startUpdateFlowForResult(it, updateLauncher, updateOptions)
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            // A failure to start the update flow falls back to the ad flow, so
                            // startup continues.
                            initAdsFlow()
                        } catch (e: Exception) {
                            initAdsFlow()
                        }
                    } else {
                        initAdsFlow()
                    }
                }
                // A failed update info request is handed to the same EntranceResultCallback used
                // for the update flow result.
                appUpdateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, EntranceResultCallback(this))
            } catch (e: Exception) {
                // Any exception while creating the update manager or adding listeners also falls
                // back to the ad flow.
                initAdsFlow()
            }
        }
    }

    fun initAdsFlow() {
        if (!isAdded) return
        adRetryCount = 0
        // With no active network, both done flags are set and no config fetch or ad load happens.
        if (MediaUtils.hasActiveNetwork(context)) {
            FirebaseRemoteConfig.getInstance()?.apply {
                setDefaultsAsync(R.xml.remote_config_default)
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3L)
                    .build()
                setConfigSettingsAsync(configSettings)
                // The fetch is asynchronous, and the ad code below does not wait for it to finish.
                fetchAndActivate()
                    .addOnCompleteListener(RemoteConfigFetchListener(this, 0))
                    .addOnFailureListener(EntrancePromoAdFailureListener(22))
            }
            if (!isAdded) return

            Log.d("AdsInformation", "Call OpenApp Ad")
            appOpenManager?.loadAd()

            // If the activity is gone, the method returns here and leaves both done flags
            // unchanged.
            val activity = activity ?: return

            // Only mode 1 starts a load; every other value marks the interstitial slot done.
            when (NullChecks.splashInterstitialMode) {
                0 -> interstitialDone = true
                1 -> {
                    Log.d("AdsInformation", "Call Admob Splash Interstitial")
                    // Logs the no-request event when offline or premium and the request event
                    // otherwise, while still passing both states to the loader.
                    if (!MediaUtils.hasActiveNetwork(context) || AppPrefs.isPremium()) {
                        AnalyticsLogger.logEvent("exp_inter_splash_second_nbf")
                    } else {
                        AnalyticsLogger.logEvent("exp_inter_splash_second_request")
                    }
                    val gmaAds = InterstitialAdManager(activity)
                    gmaAds.loadInterstitial(
                        activity.resources.getString(R.string.admob_inter_splash),
                        NullChecks.splashInterstitialMode, AppPrefs.isPremium(),
                        MediaUtils.hasActiveNetwork(context),
                        EntranceInterstitialListener(this, 0)
                    )
                }
                else -> interstitialDone = true
            }

            // Same mode scheme as the interstitial: 1 loads the native ad, and any other value
            // marks it done.
            when (NullChecks.splashNativeMode) {
                0 -> nativeDone = true
                1 -> {
                    Log.d("AdsInformation", "Call Admob Splash Native")
                    if (!MediaUtils.hasActiveNetwork(context) || AppPrefs.isPremium()) {
                        AnalyticsLogger.logEvent("exp_native_choice_nbf")
                    } else {
                        AnalyticsLogger.logEvent("exp_native_choice_request")
                    }
                    AdmobNativeAds.loadNativeAds(
                        activity,
                        activity.resources.getString(R.string.admob_native_splash_choice),
                        NullChecks.splashNativeMode, AppPrefs.isPremium(),
                        MediaUtils.hasActiveNetwork(context),
                        EntranceNativeAdListener(this, 0)
                    )
                }
                else -> nativeDone = true
            }
        } else {
            interstitialDone = true
            nativeDone = true
        }
    }
}
