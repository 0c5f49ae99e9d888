package com.gartanex.musicplayer.musicapps.music

import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.common.AppPrefs
import app.dialogs.NullChecks
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.VideosViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigStore
import app.billing2.BillingManager as BillingStatus

/** The application's start: its services come up, billing answers unpaid, remote config gives the defaults file. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stopProcess() {
        // Koin and WorkManager may be started once per process; each test's MainApplication starts them again
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun <T> finish(task: Task<T>): Task<T> {
        val end = System.currentTimeMillis() + 20_000
        while (!task.isComplete && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return task
    }

    @Test
    fun applicationStartsKoinWorkManagerAndBillingUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        assertSame(app, MainApplication.instance)
        val koin = GlobalContext.get()
        // one VideosViewModel for the whole app
        assertSame(koin.get<VideosViewModel>(), koin.get<VideosViewModel>())
        WorkManager.getInstance(app)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // the Play Billing client answers "billing unavailable" here: the connection is not made and nothing is paid
        assertNotEquals(com.belberen.billing.enums.BillingState.CONNECTION_ESTABLISHED, BillingStatus.billingState)
        assertFalse(AppPrefs.isPremium())
    }

    @Test
    fun remoteConfigFailsOfflineAndTheDefaultsReachTheAppValues() {
        val config = FirebaseRemoteConfig.getInstance()
        // Tasks.await may not run on the main thread (the test's): run the main looper until each task completes
        assertTrue(finish(config.setDefaultsAsync(R.xml.remote_config_default)).isSuccessful)
        val fetch = finish(config.fetchAndActivate())
        assertTrue(fetch.isComplete)
        assertFalse(fetch.isSuccessful)
        RemoteConfigStore.update(config)
        RemoteConfigStore.apply()
        assertEquals(3, NullChecks.adInterval)
        assertEquals(1, NullChecks.interstitialMode)
        assertFalse(NullChecks.statusBarTinting)
    }
}
