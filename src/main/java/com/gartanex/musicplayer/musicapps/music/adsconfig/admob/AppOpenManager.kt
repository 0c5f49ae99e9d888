/*
 * Loads and shows one app-open ad at a time. It follows the current activity through lifecycle
 * callbacks registered at construction. isLoading stops a second request while one is running, and
 * isShowing stops a second display. A call to showAdIfAvailable with no ad or no activity falls
 * back to loadAd, so a later call can show the result. Each shown ad is used once: on dismissal it
 * is cleared and a new one is requested.
 */
package com.gartanex.musicplayer.musicapps.music.adsconfig.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.common.AppPrefs
import com.gartanex.musicplayer.musicapps.music.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ad of the entrance screens: [loadAd] requests one (not for a purchased app), [showAdIfAvailable]
 * shows a loaded one over the current activity. The activity is followed through the application's
 * lifecycle callbacks.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowing = false
    private var currentActivity: Activity? = null

    init {
        // Tracking starts here, so an activity already running is seen only once it is started or
        // resumed again.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd() {
        // Skips the request while one is loading, while an ad is held, or when AppPrefs reports
        // premium.
        if (isLoading || appOpenAd != null || AppPrefs.isPremium()) return
        isLoading = true
        AppOpenAd.load(application, application.getString(R.string.admob_app_open), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoading = false
                    appOpenAd = ad
                    Log.d("AdsInformation", "admob app open onAdLoaded")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // appOpenAd stays null, so the next loadAd or showAdIfAvailable retries.
                    isLoading = false
                    Log.e("AdsInformation", "admob app open onAdFailedToLoad: " + adError.message)
                }
            })
    }

    fun showAdIfAvailable() {
        val ad = appOpenAd
        val activity = currentActivity
        // Any missing piece falls back to loadAd. That call returns at once if an ad is already
        // held or loading.
        if (isShowing || ad == null || activity == null) {
            loadAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing the used ad before loadAd lets the new request pass the appOpenAd
                // check.
                appOpenAd = null
                isShowing = false
                loadAd()
            }

            override fun onAdShowedFullScreenContent() {
                // isShowing becomes true only when the ad actually appears, not when show is
                // called.
                isShowing = true
            }
        }
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the tracked activity itself is destroyed, so a later show never
        // targets a destroyed activity.
        if (currentActivity === activity) currentActivity = null
    }
}
