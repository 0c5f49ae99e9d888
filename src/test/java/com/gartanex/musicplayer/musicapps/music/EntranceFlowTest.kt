/*
 * Launches EntranceActivity under Robolectric and follows its screens by reading the fragment in
 * R.id.fragment_container after running the main looper in 100 ms steps. Preferences, the static
 * entrance choice and the static click debounce time survive between tests, so each test resets
 * them first. Koin and WorkManager are torn down afterwards for the next application. Taps go
 * through the real views and buttons. The handover to MainActivity is read from the shadow's
 * record of started activities.
 */
package com.gartanex.musicplayer.musicapps.music

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import ads.AdSlots
import app.common.AppPrefs
import app.dialogs.NullChecks
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceChoiceFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceLanguageFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start flow from the launcher: first run (loading, language, main) and a returning user (loading, choice, main). */
@RunWith(RobolectricTestRunner::class)
class EntranceFlowTest {
    @Before
    fun freshInstall() {
        // AppPrefs keeps the first test's preferences object for the whole run: start each test as a fresh install
        AppPrefs.preferences.edit().clear().commit()
        // This value is static and kept between tests; it is reset so that the value read by the
        // video test comes only from its own tap.
        app.entrance.EntranceChoice.choice = -1
        // the click debounce window is static and the clock starts again with each test
        app.common.DebouncedClickListener.lastClickTime = 0
    }

    @After
    fun stopProcess() {
        // Koin and WorkManager may be started once per process; each test's MainApplication starts them again
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * idle(20) runs 200 steps of 100 ms, which is twenty seconds of looper time, so posted and
     * delayed work up to that point runs.
     */
    private fun idle(seconds: Int) = repeat(seconds * 10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * The fragment the activity's container holds at this moment; null before one is added.
     */
    private fun screen(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun launcherStartsWithTheApplicationOnTheLoadingScreen() {
        // setup() drives the activity through create, start and resume, with no looper time passed
        // yet.
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        assertTrue(activity.application is MainApplication)
        // Before any idling, the container already holds the loading screen.
        assertTrue(screen(activity) is EntranceStartFragment)
    }

    @Test
    fun firstRunPicksALanguageAndOpensTheMainScreenInIt() {
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        // Enough looper time for the first-run flow to reach the language list, as the cast below
        // requires.
        idle(20)
        val language = screen(activity) as EntranceLanguageFragment
        // Picks the third row, adapter position 2, which the assertion below expects to be saved
        // as "ar"; the row must be laid out, or !! fails.
        language.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        language.binding.btnContinue.performClick()
        idle(1)
        assertEquals("ar", AppPrefs.getLanguageName())
        // The flag reads true when absent, so false proves that the flow wrote it.
        assertFalse(AppPrefs.preferences.getBoolean("is_first_time_music", true))
        // nextStartedActivity takes the latest recorded start intent; its component names the
        // activity that was launched.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The entrance activity finishes itself after handing over.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingWhileTheInterstitialIsDueAndComingBackShowsItOnce() {
        // Counts calls to the fake ad's show, the only thing this test checks.
        var shows = 0
        // an interstitial cached and the loading screen's own ad loads turned off: its ads are settled at once
        val modes = NullChecks.interstitialMode to NullChecks.nativeMode
        // Both modes are static; the old pair is restored in the finally below so that later tests
        // see them unchanged.
        NullChecks.interstitialMode = 0
        NullChecks.nativeMode = 0
        // A fake interstitial: it keeps whatever callback the code under test sets, returns it
        // when asked, and its show only counts.
        AdSlots.interstitialAd = object : InterstitialAd() {
            var callback: FullScreenContentCallback? = null
            override fun getFullScreenContentCallback() = callback
            override fun setFullScreenContentCallback(fullScreenContentCallback: FullScreenContentCallback?) { callback = fullScreenContentCallback }
            override fun show(activity: Activity) { shows++ }
        }
        try {
            val controller = Robolectric.buildActivity(EntranceActivity::class.java).setup()
            // the first check posts the route to the interstitial for half a second on; leave before then
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            // Stops the activity before the posted route to the ad is reached.
            controller.pause().stop()
            idle(2)
            // After the return, show must have run exactly once, neither skipped nor repeated.
            controller.start().resume()
            idle(2)
            assertEquals(1, shows)
        } finally {
            // Empties the static ad slot so that no later test finds the fake cached.
            AdSlots.interstitialAd = null
            NullChecks.interstitialMode = modes.first
            NullChecks.nativeMode = modes.second
        }
    }

    @Test
    fun continueWithNothingPickedKeepsTheSavedLanguage() {
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        idle(20)
        // Whatever language the preferences report after the loading screen has passed.
        val saved = AppPrefs.getLanguageName()
        (screen(activity) as EntranceLanguageFragment).binding.btnContinue.performClick()
        idle(1)
        // Continue with no row picked writes nothing new.
        assertEquals(saved, AppPrefs.getLanguageName())
        assertFalse(AppPrefs.preferences.getBoolean("is_first_time_music", true))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun returningUserChoosesVideoAndOpensTheMainScreen() {
        // Marks the first run as done, which sends this launch through EntranceFragment and the
        // choice screen instead of the language list.
        AppPrefs.preferences.edit().putBoolean("is_first_time_music", false).commit()
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        // Right after setup, the container holds EntranceFragment, not the EntranceStartFragment
        // of a first run.
        assertTrue(screen(activity) is EntranceFragment)
        idle(20)
        val choice = screen(activity) as EntranceChoiceFragment
        choice.binding.btnVideo.performClick()
        idle(1)
        // The video button stores 2 in the static EntranceChoice.choice.
        assertEquals(2, app.entrance.EntranceChoice.choice)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
