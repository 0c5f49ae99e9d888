package com.gartanex.musicplayer.musicapps.music

import android.app.Application
import app.dialogs.NullChecks
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigStore

/**
 * Remote config through the real Firebase client: offline the fetch fails and the defaults file's values reach the
 * app-wide values. (A plain Application: MainApplication is not in the build yet, see README.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {
    /** Runs the main looper until the task completes (the client's work runs on its own threads). */
    private fun <T> finish(task: Task<T>): Task<T> {
        val end = System.currentTimeMillis() + 20_000
        while (!task.isComplete && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return task
    }

    @Test
    fun fetchFailsOfflineAndTheDefaultsReachTheAppValues() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val config = FirebaseRemoteConfig.getInstance()
        assertTrue(finish(config.setDefaultsAsync(R.xml.remote_config_default)).isSuccessful)
        val fetch = finish(config.fetchAndActivate())
        assertFalse(fetch.isSuccessful)
        RemoteConfigStore.update(config)
        RemoteConfigStore.apply()
        assertEquals(3, NullChecks.adInterval)
        assertEquals(1, NullChecks.interstitialMode)
        assertFalse(NullChecks.statusBarTinting)
    }
}
