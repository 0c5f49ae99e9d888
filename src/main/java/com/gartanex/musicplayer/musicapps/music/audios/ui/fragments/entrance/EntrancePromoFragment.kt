/*
 * Runs the entrance promo step that sits behind the loading view. Once the view exists it asks
 * Play for app update info and launches the immediate update flow through updateLauncher when an
 * update is available and allowed; every other success path, and launch or setup failures, fall
 * back to showStartupAds. showStartupAds starts a Remote Config fetch, requests the app-open ad,
 * and reads the splash interstitial and native variants to either load those ads with the entrance
 * listeners or set interstitialSkipped and nativeSkipped. The main-thread handler posts
 * pendingRunnable on each resume and clears all queued work on pause and stop, so posted work runs
 * only while the fragment is resumed.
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobNativeAds
import app.ads.InterstitialAdManager
import analytics.AnalyticsLogger
import app.entrance.EntranceInterstitialListener
import app.entrance.EntranceNativeAdListener
import app.entrance.RemoteConfigFetchListener
import app.common.AppPrefs
import app.dialogs.NullChecks
import app.databinding.LoadingBindingBase
import listeners.EntrancePromoAdFailureListener
import app.entrance.EntrancePromoResultCallback
import app.media3.MediaUtils

class EntrancePromoFragment :
    BaseEntranceFragment<LoadingBindingBase>() {

    /**
     * Created in onViewCreated from the application instance; showStartupAds null-checks it
     * because it is null until then.
     */
    @JvmField
    var appOpenManager: com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AppOpenManager? =
        null

    /**
     * Set back to 0 at the start of every showStartupAds call; this class changes it nowhere else.
     */
    @JvmField
    var attempt: Int = 0

    /**
     * Becomes true when the splash interstitial is not requested: a variant other than 1, or no
     * active network. This class never sets it back to false.
     */
    @JvmField
    var interstitialSkipped: Boolean = false

    /**
     * Same rule as interstitialSkipped, driven by the splash native variant.
     */
    @JvmField
    var nativeSkipped: Boolean = false

    /**
     * Bound to the main looper, so posted work runs on the UI thread; onPause and onStop remove
     * every callback and message it holds, not only pendingRunnable.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance posted on every resume, so the removal calls drop it together with
     * anything else queued.
     */
    @JvmField
    val pendingRunnable: Runnable = EntrancePromoAdRetryTask(this, 0)
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; the immediate update flow reports its result to
     * EntrancePromoResultCallback.
     */
    @JvmField
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            EntrancePromoResultCallback(this)
        )
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = createRootView(inflater, container, R.layout.fragment_entrance_promo)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Pending runs and routing tasks are dropped here; the next resume posts the check again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Posted rather than run directly, so pendingRunnable runs on a later main-loop pass after
        // onResume has returned.
        handler.post(pendingRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Clearing again drops anything posted to the handler between onPause and onStop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new AppOpenManager on each view creation; the !! throws NullPointerException if
        // MainApplication.instance is still null.
        appOpenManager =
            com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AppOpenManager(
                com.gartanex.musicplayer.musicapps.music.MainApplication.instance!!
            )

        // Premium users get the ads_free_text message in place of the layout's loading text.
        if (AppPrefs.isPremium()) {
            val message = getString(R.string.ads_free_text)
            binding.loadingText.text = message
        }

        val context = activity
        // With no host activity neither the update check nor showStartupAds runs, and the view
        // keeps its loading text.
        if (context != null) {
            try {
                val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

                val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()

                appUpdateInfoTask.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    object : OnSuccessListener<AppUpdateInfo?> {
                        override fun onSuccess(info: AppUpdateInfo?) {
                            // The query can finish after the fragment was detached, so the result
                            // is ignored then; the !! below throws if Play passes a null info.
                            if (!isAdded) return
                            val updateAvailable: Boolean =
                                info!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            val immediateAllowed: Boolean =
                                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

                            // Both conditions are required: an update that is available but only
                            // allows FLEXIBLE goes to the else branch, and startup ads run
                            // instead.
                            if (updateAvailable && immediateAllowed) {
                                try {
                                    if (isAdded) {
                                        // On a successful launch showStartupAds is not called
                                        // here; what happens next depends on the result delivered
                                        // to updateLauncher's callback.
                                        appUpdateManager.startUpdateFlowForResult(
                                            info,
                                            updateLauncher,
                                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                                                .build()
                                        )
                                    }
                                } catch (e: IntentSender.SendIntentException) {
                                    // A flow that cannot be started must not stall startup, so any
                                    // launch failure falls back to the ads path.
                                    showStartupAds()
                                } catch (e: Exception) {
                                    showStartupAds()
                                }
                            } else {
                                showStartupAds()
                            }
                        }
                    })

                // A failed query goes to a new EntrancePromoResultCallback, the same type that
                // receives the update flow's result.
                appUpdateInfoTask.addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    EntrancePromoResultCallback(this)
                )
            } catch (e: Exception) {
                // Errors while creating the manager or attaching listeners also fall back to the
                // ads path.
                showStartupAds()
            }
        }
    }

    /**
     * Entry point for startup ads; returns at once while detached.
     */
    fun showStartupAds() {
        if (!isAdded) {
            return
        }
        attempt = 0

        // Offline launches request nothing, not even Remote Config or the app-open ad, and set
        // both skipped flags in the final else branch.
        if (MediaUtils.hasActiveNetwork(
                context
            )
        ) {
            // Initialize Firebase Remote Config and fetch/activate values
            val remoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
            if (remoteConfig != null) {
                // The defaults and settings calls are asynchronous and are not awaited before
                // fetchAndActivate is called.
                remoteConfig.setDefaultsAsync(R.xml.remote_config_default)
                // A 3-second minimum fetch interval lets nearly every launch reach the server
                // rather than reuse a cached fetch.
                val configSettings: FirebaseRemoteConfigSettings =
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3)
                        .build()
                remoteConfig.setConfigSettingsAsync(configSettings)
                // Completion goes to RemoteConfigFetchListener and failure to
                // EntrancePromoAdFailureListener; ad loading below does not wait for either.
                remoteConfig
                    .fetchAndActivate()
                    .addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, 1))
                    .addOnFailureListener(EntrancePromoAdFailureListener(23))
            }

            if (isAdded) {
                Log.d("AdsInformation", "Call OpenApp Ad")
                if (appOpenManager != null) {
                    // The app-open ad is requested whatever the splash variants are.
                    appOpenManager!!.showAdIfAvailable()
                }

                val activity = activity
                if (activity != null) {
                    // Only variant 1 loads the interstitial; 0 or any other value, say 2, just
                    // sets interstitialSkipped.
                    when (NullChecks.splashInterstitialVariant) {
                        0 -> {
                            interstitialSkipped = true
                        }

                        1 -> {
                            Log.d("AdsInformation", "Call Admob Splash Interstitial")
                            // Only the analytics event depends on network and premium state;
                            // loadInterstitial runs in both cases and receives that state itself.
                            if (!MediaUtils.hasActiveNetwork(
                                    context
                                ) || AppPrefs.isPremium()
                            ) {
                                AnalyticsLogger.logEvent("exp_inter_splash_second_nbf")
                            } else {
                                AnalyticsLogger.logEvent("exp_inter_splash_second_request")
                            }
                            val adManager: InterstitialAdManager =
                                InterstitialAdManager(activity)
                            val splashAdId = activity.getResources().getString(
                                R.string.admob_inter_splash
                            )
                            // The variant passed is always 1 on this branch; the outcome is
                            // reported to EntranceInterstitialListener.
                            adManager.loadInterstitial(
                                splashAdId,
                                NullChecks.splashInterstitialVariant,
                                AppPrefs.isPremium(),
                                MediaUtils.hasActiveNetwork(
                                    context
                                ),
                                EntranceInterstitialListener(this, 1)
                            )
                        }

                        else -> {
                            interstitialSkipped = true
                        }
                    }


                    when (NullChecks.splashNativeVariant) {
                        0 -> {
                            nativeSkipped = true
                        }

                        1 -> {
                            Log.d("AdsInformation", "Call Admob Splash Native")

                            if (!MediaUtils.hasActiveNetwork(
                                    context
                                ) || AppPrefs.isPremium()
                            ) {
                                AnalyticsLogger.logEvent("exp_native_choice_nbf")
                            } else {
                                AnalyticsLogger.logEvent("exp_native_choice_request")
                            }

                            val admob: AdmobNativeAds =
                                AdmobNativeAds
                            val splashNativeId = activity.getResources().getString(
                                R.string.admob_native_splash_choice
                            )
                            // AdmobNativeAds is used as an object; the load runs even for premium
                            // users, with the outcome going to EntranceNativeAdListener.
                            admob.loadNativeAds(
                                activity,
                                splashNativeId,
                                NullChecks.splashNativeVariant,
                                AppPrefs.isPremium(),
                                MediaUtils.hasActiveNetwork(
                                    context
                                ),
                                EntranceNativeAdListener(this, 1)
                            )
                        }

                        else -> {
                            nativeSkipped = true
                        }
                    }
                }
            }
        } else {
            interstitialSkipped = true
            nativeSkipped = true
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
