package com.gartanex.musicplayer.musicapps.music

import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import app.common.AppPrefs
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

    private fun idle(seconds: Int) = repeat(seconds * 10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private fun screen(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun launcherStartsWithTheApplicationOnTheLoadingScreen() {
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        assertTrue(activity.application is MainApplication)
        assertTrue(screen(activity) is EntranceStartFragment)
    }

    @Test
    fun firstRunPicksALanguageAndOpensTheMainScreenInIt() {
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        idle(20)
        val language = screen(activity) as EntranceLanguageFragment
        language.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        language.binding.btnContinue.performClick()
        idle(1)
        assertEquals("ar", AppPrefs.getLanguageName())
        assertFalse(AppPrefs.preferences.getBoolean("is_first_time_music", true))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun continueWithNothingPickedKeepsTheSavedLanguage() {
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        idle(20)
        val saved = AppPrefs.getLanguageName()
        (screen(activity) as EntranceLanguageFragment).binding.btnContinue.performClick()
        idle(1)
        assertEquals(saved, AppPrefs.getLanguageName())
        assertFalse(AppPrefs.preferences.getBoolean("is_first_time_music", true))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun returningUserChoosesVideoAndOpensTheMainScreen() {
        AppPrefs.preferences.edit().putBoolean("is_first_time_music", false).commit()
        val activity = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        assertTrue(screen(activity) is EntranceFragment)
        idle(20)
        val choice = screen(activity) as EntranceChoiceFragment
        choice.binding.btnVideo.performClick()
        idle(1)
        assertEquals(2, app.entrance.EntranceChoice.choice)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
