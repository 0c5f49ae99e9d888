/*
 * Opens screens of MainActivity by tapping its views and checks what they show, without binding
 * the music service. The activity is built lazily on the first use of controller, after
 * freshInstall has cleared the preferences and made MusicService unbindable. tap zeroes the click
 * debounce and asserts that the view took the click. idle runs 1 s of main-looper clock, and text
 * reads a view's text by id. stopProcess clears the global Koin and WorkManager state after each
 * test.
 */
package com.gartanex.musicplayer.musicapps.music

import android.content.ComponentName
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppPrefs
import app.common.DebouncedClickListener
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Screens reached by taps show what they hold: feedback's words, the theme tiles and their mark, premium's buttons. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun freshInstall() {
        AppPrefs.preferences.edit().clear().commit()
        val app = RuntimeEnvironment.getApplication()
        // the music service is not bound in these tests (Robolectric would connect it with no component name)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
    }

    @After
    fun stopProcess() {
        stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /**
     * Built on the first tap or lookup, so freshInstall has already run. One second of idling
     * follows setup.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() } }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun tap(id: Int) {
        DebouncedClickListener.lastClickTime = 0
        // performClick returns true only if a click listener handled the click, so a view without
        // one fails here.
        assertTrue(controller.get().findViewById<View>(id).performClick())
    }

    private fun text(id: Int) = controller.get().findViewById<TextView>(id).text.toString()

    @Test
    fun feedbackNamesItselfAndItsSendButton() {
        tap(R.id.settingsFragment)
        idle()
        tap(R.id.btn_feedback)
        idle()
        for (id in listOf(R.id.tv_title, R.id.tv_subtitle, R.id.tv_message, R.id.btn_send)) assertTrue(text(id).isNotBlank())
    }

    @Test
    fun themesShowSeveralTilesTheSelectedOneMarkedAndApplyingOneRecolours() {
        tap(R.id.themeFragment)
        idle()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)
        fun tiles() = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
        // At least three tiles lie fully within the list's width, judged by their right edges.
        assertTrue(tiles().count { it.right <= list.width } >= 3)
        // each tile's second view is its selected mark, shown on the selected tile only
        fun marked() = tiles().filter { it.getChildAt(1).visibility == View.VISIBLE }.map { list.getChildAdapterPosition(it) }
        // On a fresh install the tile at position 0 is marked.
        assertEquals(listOf(0), marked())
        assertNotNull((tiles()[0].getChildAt(1) as android.widget.ImageView).drawable)
        // Selects the third tile.
        tiles()[2].performClick()
        // the list's new selection is diffed on a background thread
        for (i in 0 until 50) if (marked() != listOf(2)) { Thread.sleep(20); idle() }
        assertEquals(listOf(2), marked())

        // The activity theme's window background, read again on each call, so a theme change shows
        // up.
        fun background() = TypedValue().also { controller.get().theme.resolveAttribute(android.R.attr.windowBackground, it, true) }.data
        val white = background()
        tap(R.id.btn_apply)
        idle()
        // Applying stores the chosen tile's index.
        assertEquals(2, AppPrefs.getSelectedTheme())
        assertNotEquals(white, background())
    }

    @Test
    fun premiumBuyAndTermsAreButtonsAndTheStripShowsSeveralFeatures() {
        tap(R.id.settingsFragment)
        idle()
        tap(R.id.btn_premium)
        // a bounded run of the main looper: the screen's feature strip scrolls on without end
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // Exactly 300 single tasks of the main looper. Idling by time would keep running the
        // strip's scrolling.
        repeat(300) { looper.runOneTask() }
        for (id in listOf(R.id.btnPurchase, R.id.btn_terms_conditions)) {
            assertTrue(text(id).isNotBlank())
            assertNotNull(controller.get().findViewById<View>(id).background)
        }
        // The feature strip has laid out at least two items.
        assertTrue(controller.get().findViewById<RecyclerView>(R.id.feature_recyclerview).childCount >= 2)
    }
}
