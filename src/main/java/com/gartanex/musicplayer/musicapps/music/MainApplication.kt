package com.gartanex.musicplayer.musicapps.music

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.b_2
import androidx.work.c_2
import com.gartanex.musicplayer.musicapps.music.audios.db.databaseModule
import com.onesignal.OneSignal.LOG_LEVEL
import com.onesignal.e4_2
import config.BillingListener
import videos.di.VideosDependencies
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import z3.y_2

class MainApplication : Application() {

    /**
     * Set in onCreate, so it is null before the application is created.
     */
    companion object {
        @JvmField
        var instance: MainApplication? = null
    }

    fun initApp() {
        startKoin {
            androidContext(this@MainApplication)
            modules(databaseModule)
        }
        e4_2.g = LOG_LEVEL.VERBOSE
        e4_2.f = LOG_LEVEL.NONE
        e4_2.y(this)
        e4_2.P(getString(R.string.one_signal_key))
        e4_2.R(false)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The builder is filled in before being wrapped in c_2 and passed to y_2.D. Later changes
        // to it are not part of that call.
        val workConfigBuilder = b_2()
        workConfigBuilder.p = 4

        y_2.D(this, c_2(workConfigBuilder))
        // Koin may be started only once per process. A second call to initApp would make startKoin
        // throw.
        initApp()

        val videosDependencies = VideosDependencies()
        // The flag is set before startBilling is called on the repository.
        videosDependencies.getRepository().isSubscriptionAvailable = true

        videosDependencies.getRepository()
            .startBilling(
                com.bumptech.glide.c_2.x(packageName),
                BillingListener(videosDependencies)
            )
    }
}
