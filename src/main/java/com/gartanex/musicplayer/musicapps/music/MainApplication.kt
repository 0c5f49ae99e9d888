/*
 * Application entry point that records itself as a static instance, forces light mode, and sets up
 * Firebase, WorkManager, Koin with the database module and OneSignal. It then starts billing with
 * a single product id equal to the package name.
 */
package com.gartanex.musicplayer.musicapps.music

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import com.gartanex.musicplayer.musicapps.music.audios.db.databaseModule
import com.onesignal.OneSignal.LOG_LEVEL
import com.onesignal.OneSignal
import com.google.firebase.FirebaseApp
import app.config.BillingListener
import videos.di.VideosDependencies
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application() {

    companion object {
        @JvmField
        var instance: MainApplication? = null
    }

    /**
     * Called from onCreate; startKoin may run only once per process, so calling this again would
     * fail.
     */
    fun initApp() {
        startKoin {
            androidContext(this@MainApplication)
            modules(databaseModule)
        }
        OneSignal.setLogLevel(LOG_LEVEL.VERBOSE, LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.one_signal_key))
        OneSignal.setLocationShared(false)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        FirebaseApp.initializeApp(this) // what FirebaseInitProvider does on a device; returns the existing app there

        val workConfigBuilder = Configuration.Builder()
        workConfigBuilder.setMinimumLoggingLevel(4).setDefaultProcessName(packageName)

        // Manual initialisation with this configuration; WorkManager.initialize throws if
        // WorkManager was already initialised in this process.
        WorkManager.initialize(this, workConfigBuilder.build())
        initApp()

        val videosDependencies = VideosDependencies()
        // Set before startBilling, so the flag is already in place when billing begins.
        videosDependencies.getRepository().isSubscriptionAvailable = true

        videosDependencies.getRepository()
            .startBilling(
                listOf(packageName),
                BillingListener(videosDependencies)
            )
    }
}
