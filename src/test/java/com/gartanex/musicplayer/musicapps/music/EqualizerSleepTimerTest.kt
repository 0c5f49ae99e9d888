/*
 * Plays a generated WAV through a real MusicService bound under Robolectric, opens MainActivity
 * and its Settings screen, then drives the equalizer screen and the sleep timer dialog with taps
 * and synthetic drags. Every test calls settingsWithASongPlaying first. The equalizer tests then
 * read the live audio effects from MusicPlayerRemote, and ShadowEqualizer supplies the preset
 * levels. The sleep timer tests advance the looper and fire due AlarmManager alarms by hand
 * through passMinutes, with chosenAt tracking the wall-clock time. After each test, the service's
 * player is released and Koin and WorkManager are torn down.
 */
package com.gartanex.musicplayer.musicapps.music

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.media.audiofx.Equalizer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.common.AppPrefs
import app.common.DebouncedClickListener
import app.ui.adapters.PresetAdapter
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.PremiumEqualizerDialog
import com.gartanex.musicplayer.musicapps.music.host.ShadowEqualizer
import it.beppi.knoblibrary.Knob
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import music.remote.MusicPlayerRemote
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Settings, then the equalizer or the sleep timer, from the main screen with a song playing. */
@RunWith(RobolectricTestRunner::class)
class EqualizerSleepTimerTest {
    /**
     * Read on each use, since Robolectric builds a new application for each test.
     */
    private val app: android.app.Application get() = org.robolectric.RuntimeEnvironment.getApplication()
    private lateinit var service: MusicService
    private lateinit var activity: MainActivity

    /**
     * Starts from empty preferences and a zero debounce time, both of which outlive a single test.
     */
    @Before
    fun freshInstall() {
        AppPrefs.preferences.edit().clear().commit()
        DebouncedClickListener.lastClickTime = 0
    }

    @After
    fun stopProcess() {
        // Runs only when setup got as far as creating the service; it releases the player that the
        // service started.
        if (::service.isInitialized) service.playbackManager.release()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * idle(1) is ten steps of 100 ms.
     */
    private fun idle(seconds: Int) = repeat(seconds * 10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * Clicks the view found in the activity, then gives the looper a second for navigation or
     * dialogs to settle.
     */
    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(1)
    }

    /** The bound service (as MainScreenTest hosts it) plays a 2-minute WAV on repeat; the main screen comes up, then Settings. */
    private fun settingsWithASongPlaying() {
        // Created directly by Robolectric; the binding registered below makes the app's bind to
        // MusicService reach this instance.
        service = Robolectric.setupService(MusicService::class.java)
        // Any bindService for an intent aimed at MusicService connects with this component name
        // and this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setClass(app, MusicService::class.java), ComponentName(app, MusicService::class.java), service.onBind(null))
        // One 8-bit mono channel at 4000 samples per second is 4000 bytes per second, so 120
        // seconds take 480000 data bytes.
        val bytes = 4000 * 120
        val wav = File(app.filesDir, "song.wav")
        // A 44-byte RIFF header and then the data: the RIFF size field is 36 + 480000 = 480036,
        // the file length 480044 minus its first 8 bytes; the buffer's remaining zero-filled bytes
        // are the samples.
        wav.writeBytes(ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + bytes)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(4000).putInt(4000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(bytes).array())
        // Repeat-one keeps the 2-minute song playing through the 10 and 11 minutes that the sleep
        // timer tests pass.
        service.setRepeatMode(MusicService.REPEAT_MODE_THIS)
        // A one-song queue at position 0 whose path is the WAV just written.
        service.openQueue(0, listOf(Song(1, "One", 1, 2020, 120000, wav.path, 0, 7, "Album 7", 3, "Artist 3", null, null)), true)
        idle(1)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls up to 50 times, each a 100 ms real sleep plus a second of looper time; the
        // assertion below fails if playback never started.
        for (i in 0 until 50) if (!service.isPlaying()) { Thread.sleep(100); idle(1) }
        assertTrue(service.isPlaying())
        // The Settings destination's item, tapped from the main screen.
        tap(R.id.settingsFragment)
    }

    /**
     * Sends down, move and up at the given points, 50 ms apart, in the view's own coordinates,
     * then idles for a second.
     */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0))
        idle(1)
    }

    /**
     * Levels of bands 0 to 4, in millibels as Equalizer reports them.
     */
    private fun bandLevels(equalizer: Equalizer) = (0 until 5).map { equalizer.getBandLevel(it.toShort()).toInt() }

    @Test
    fun theEqualizerShowsFiveBandsWithTheirFrequenciesThePresetsAndThreeKnobsApart() {
        settingsWithASongPlaying()
        tap(R.id.btn_equalizer)
        val ids = listOf(R.id.seekbar_cons_1, R.id.seekbar_cons_2, R.id.seekbar_cons_3, R.id.seekbar_cons_4, R.id.seekbar_cons_5,
            R.id.tv_freq_one, R.id.tv_freq_two, R.id.tv_freq_three, R.id.tv_freq_four, R.id.tv_freq_five, R.id.recycle_preset,
            R.id.bass_seekbar, R.id.loudness_seekbar, R.id.virtualizer_seekbar, R.id.tv_reset, R.id.equalizer_switch)
        // Each view must be shown and fully visible: its visible rectangle equals its own size, so
        // nothing is clipped or off screen.
        val bounds = ids.map { id ->
            val view = activity.findViewById<View>(id)
            val seen = Rect()
            assertTrue(app.resources.getResourceEntryName(id), view.isShown && view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
            seen
        }
        // No two views may overlap; 16 views give 120 pairs.
        for (i in bounds.indices) for (j in i + 1 until bounds.size) assertFalse("${ids[i]} ${ids[j]}", Rect.intersects(bounds[i], bounds[j]))
        // The first band's frequency label.
        assertEquals("60 Hz", activity.findViewById<TextView>(R.id.tv_freq_one).text.toString())
        val presets = activity.findViewById<RecyclerView>(R.id.recycle_preset)
        // Eleven presets in the adapter, and more than one row laid out below.
        assertEquals(11, presets.adapter!!.itemCount)
        assertTrue(presets.childCount > 1)
    }

    @Test
    fun theSwitchBandsPresetsAndBassKnobDriveTheSessionsEffects() {
        settingsWithASongPlaying()
        tap(R.id.btn_equalizer)
        val equalizer = MusicPlayerRemote.equalizer!!
        val effects = listOf(equalizer, MusicPlayerRemote.bassBoost!!, MusicPlayerRemote.virtualizer!!, MusicPlayerRemote.loudnessEnhancer!!)
        // The switch turns on the equalizer, bass boost, virtualizer and loudness enhancer
        // together.
        tap(R.id.equalizer_switch)
        assertTrue(activity.findViewById<SwitchCompat>(R.id.equalizer_switch).isChecked && effects.all { it.enabled })

        // the third band's slider pulled to a quarter from its top: 3/4 of -15..+15 dB
        val band = activity.findViewById<View>(R.id.seekbar_cons_3)
        // From the slider's centre up to a quarter of its height: -15 + 0.75 × 30 = 7.5 dB, which
        // is 750 millibels, checked within 5.
        drag(band, band.width / 2f, band.height / 2f, band.width / 2f, band.height / 4f)
        assertEquals(750f, equalizer.getBandLevel(2).toFloat(), 5f)

        // "Classical" (third in the list) is free: the bands take its levels; "Folk" (sixth) is locked while unpaid
        val presets = activity.findViewById<RecyclerView>(R.id.recycle_preset)
        // Adapter position 2 is applied as ShadowEqualizer.PRESETS index 1, as the next assertion
        // expects.
        presets.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(1)
        assertEquals(ShadowEqualizer.PRESETS[1].second.toList(), bandLevels(equalizer))
        // Scrolls so that position 5 is laid out; findViewHolderForAdapterPosition returns null
        // for rows that are not bound.
        presets.scrollToPosition(5)
        idle(1)
        val folk = presets.findViewHolderForAdapterPosition(5)!!.itemView
        folk.performClick()
        idle(1)
        // The cast fails unless the latest dialog is the premium equalizer dialog.
        val why = ShadowDialog.getLatestDialog() as PremiumEqualizerDialog
        assertTrue(why.isShowing)
        assertEquals(app.getString(R.string.equalizer_locked_preset), why.findViewById<TextView>(R.id.tv_message).text.toString())
        // The locked preset leaves the bands at Classical's levels.
        assertEquals(ShadowEqualizer.PRESETS[1].second.toList(), bandLevels(equalizer))
        // ic_king stays shown on the locked row.
        assertTrue(folk.findViewById<View>(R.id.ic_king).isShown)
        why.dismiss()

        // a drag from the top round to the right of the bass knob (its arc runs from -135 to 135 degrees): state 42 of 0..50, strength 840
        val knob = activity.findViewById<Knob>(R.id.bass_seekbar)
        // From top centre, at 0 degrees, to the right edge, at 90: (90 + 135) / 270 × 50 ≈ 41.7,
        // which the knob lands on as state 42; the strength 840 is 42 × 20.
        drag(knob, knob.width / 2f, 0f, knob.width.toFloat(), knob.height / 2f)
        assertEquals(42, knob.state)
        assertEquals(840, MusicPlayerRemote.bassBoost!!.roundedStrength.toInt())

        tap(R.id.equalizer_switch)
        // Switching off disables all four effects.
        assertTrue(effects.none { it.enabled })
    }

    @Test
    fun theBackArrowReturnsToSettingsAndTheSwitchAndPresetAreThereOnTheNextVisit() {
        settingsWithASongPlaying()
        // The activity's own navigation controller, used to read the destination and the back
        // stack.
        val nav = activity.navController
        tap(R.id.btn_equalizer)
        val firstVisit = listOf(MusicPlayerRemote.equalizer!!, MusicPlayerRemote.bassBoost!!, MusicPlayerRemote.virtualizer!!, MusicPlayerRemote.loudnessEnhancer!!)
        // The back arrow must pop back to Settings.
        tap(R.id.btn_back)
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
        tap(R.id.btn_equalizer)
        // Exactly one equalizer entry, so the earlier visit was popped rather than left under the
        // new one.
        assertEquals(1, nav.currentBackStack.value.count { it.destination.id == R.id.fragmentEqualizer })
        // the next visit's effects take over and the first visit's are released: a released effect refuses to answer
        assertTrue(firstVisit.all { runCatching { it.enabled }.isFailure })

        // on + "Classical", back, again from Settings: on, Classical, its levels, the effect on
        tap(R.id.equalizer_switch)
        // Classical, at adapter position 2.
        activity.findViewById<RecyclerView>(R.id.recycle_preset).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(1)
        // This time the screen is left by system back rather than btn_back.
        activity.onBackPressed()
        idle(1)
        tap(R.id.btn_equalizer)
        assertTrue(activity.findViewById<SwitchCompat>(R.id.equalizer_switch).isChecked)
        val presets = activity.findViewById<RecyclerView>(R.id.recycle_preset).adapter as PresetAdapter
        // The preset list restores the Classical row as selected.
        assertEquals(2, presets.selectedPosition)
        val levels = listOf(R.id.tv_seekbar1, R.id.tv_seekbar2, R.id.tv_seekbar3, R.id.tv_seekbar4, R.id.tv_seekbar5)
        // The five band labels in whole dB, as the preset set them.
        assertEquals(listOf("5dB", "3dB", "-2dB", "4dB", "4dB"), levels.map { activity.findViewById<TextView>(it).text.toString() })
        assertTrue(MusicPlayerRemote.equalizer!!.enabled)

        // off, back, again: off and the effect off
        tap(R.id.equalizer_switch)
        activity.onBackPressed()
        idle(1)
        tap(R.id.btn_equalizer)
        assertFalse(activity.findViewById<SwitchCompat>(R.id.equalizer_switch).isChecked)
        // The off state was kept too: the switch is unchecked and the new equalizer is disabled.
        assertFalse(MusicPlayerRemote.equalizer!!.enabled)
    }

    /**
     * Wall-clock time of the last confirmed sleep time, moved forward by passMinutes in step with
     * the looper.
     */
    private var chosenAt = 0L

    /**
     * Opens the sleep timer dialog from Settings, picks the given option frame and confirms.
     */
    private fun chooseSleepTime(frame: Int) {
        tap(R.id.btn_sleep_timer)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(frame).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        idle(1)
        // Taken after the confirm and its second of idling, hence the 5-second tolerance in the
        // alarm check.
        chosenAt = System.currentTimeMillis()
    }

    /**
     * Robolectric's wall clock does not move with its looper's, and it keeps RTC alarms unfired (it would time them
     * as elapsed realtime): the alarms that the wall clock would pass in these minutes go off, as on a device.
     */
    private fun passMinutes(minutes: Long) {
        ShadowLooper.idleMainLooper(minutes, TimeUnit.MINUTES)
        // Moves the tracked wall time forward by the same minutes the looper just ran.
        chosenAt += minutes * 60_000
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // Fires each scheduled alarm that is due by that time.
        alarms.scheduledAlarms.filter { it.triggerAtMs <= chosenAt }.forEach { alarms.fireAlarm(it) }
        idle(1)
    }

    @Test
    fun aTenMinuteSleepTimerStopsPlaybackWhenTheClockPassesIt() {
        settingsWithASongPlaying()
        chooseSleepTime(R.id.frame_two)
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The alarm is set about ten minutes after the choice.
        assertEquals(chosenAt + 10 * 60_000.0, alarm.triggerAtMs.toDouble(), 5000.0)
        // Nine minutes is still before the alarm, so playback continues.
        passMinutes(9)
        assertTrue(service.isPlaying())
        // The tenth minute reaches the alarm, which stops playback.
        passMinutes(1)
        assertFalse(service.isPlaying())
    }

    @Test
    fun aSleepTimerTurnedOffBeforeLetsTheMusicPlayOn() {
        settingsWithASongPlaying()
        chooseSleepTime(R.id.frame_two)
        // Choosing frame_one while a timer runs turns the timer off, as the toast text shows.
        chooseSleepTime(R.id.frame_one)
        assertEquals("Sleep Timer has been deactivated", ShadowToast.getTextOfLatestToast())
        // Eleven minutes passes the first timer's ten, yet the song still plays.
        passMinutes(11)
        assertTrue(service.isPlaying())
    }
}
