/*
 * Plays music from the Songs tab of the MediaFixture folder through the real MusicService, and
 * checks the player screens, the queue, the repeat and shuffle modes, restoring after a restart
 * and opening a file from another app. Before each test, freshInstall clears the preferences,
 * resets the click debounce, registers the media folder and grants the manifest's permissions.
 * Each test then calls start(), which creates a MusicService, hands its binder to any bind of that
 * service, sets up MainActivity and idles 2 s. Time passes through idle, which uses fixed steps,
 * and through until, which polls a condition and throws when it never holds. row, tapSong and
 * touch act as the user does, titles reads the service's queue, and service is always looked up
 * through MusicPlayerRemote, so after a restart it is the newly bound service.
 */
package com.gartanex.musicplayer.musicapps.music

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.common.AppPrefs
import app.common.DebouncedClickListener
import ads.AdSlots
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.SongAdapter
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.other.MiniPlayerFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.player.PlayerPlaybackControlsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.songs.SongsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.PlayingQueueBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.util.concurrent.TimeUnit
import music.remote.MusicPlayerRemote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper

/**
 * Playing music from the Songs tab of the media folder (MediaFixture), with the real MusicService and its ExoPlayer:
 * the player's thread runs on its own and its clock is the main looper's, so playing time passes as the looper idles.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Read afresh on each use.
     */
    private val app: android.app.Application get() = RuntimeEnvironment.getApplication()
    /**
     * Kept so that the restart test can pause, stop and destroy this activity.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Kept so that the restart test can destroy this service before starting a new one.
     */
    private lateinit var music: ServiceController<MusicService>
    /**
     * Looked up on each use, so it follows the service connected most recently. The !! fails while
     * none is connected.
     */
    private val service: MusicService get() = MusicPlayerRemote.service!!
    /**
     * Set before each test. The file-opening test builds its path under this folder.
     */
    private lateinit var dir: File

    @Before
    fun freshInstall() {
        AppPrefs.preferences.edit().clear().commit()
        DebouncedClickListener.lastClickTime = 0
        // Registered anew for every test, so each test sees the same media.
        dir = MediaFixture.register()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
    }

    @After
    fun stopProcess() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /** Playing time passes in steps; the player's thread gets a moment of real time in each. */
    private fun idle(millis: Int) = repeat(millis / 50) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(10) }

    /**
     * At most 800 rounds of 10 ms of looper clock and 10 ms of real sleep, which is 8 s of clock.
     * The condition is checked first, so a state that already holds costs nothing. On timeout the
     * thrown error names the awaited state.
     */
    private fun until(what: String, condition: () -> Boolean) {
        for (i in 0 until 800) {
            if (condition()) return
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    /** The app started (by intent, when another app starts it): a new MusicService handed to binders, then MainActivity on the main screen. */
    private fun start(intent: Intent? = null): MainActivity {
        // Only created, not started. onBind(null) gives the binder that every bind of MusicService
        // receives from then on.
        music = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setClass(app, MusicService::class.java), ComponentName(app, MusicService::class.java), music.get().onBind(null))
        // A null intent gives a plain launch. An ACTION_VIEW intent becomes the activity's
        // getIntent.
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // 2000 ms of clock in 40 steps, for the first screen and its queries.
        idle(2000)
        return main.get()
    }

    private fun fragments(activity: MainActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        fun collect(f: Fragment) { all.add(f); f.childFragmentManager.fragments.forEach { collect(it) } }
        activity.supportFragmentManager.fragments.forEach { collect(it) }
        return all
    }

    /**
     * Takes the first match in depth-first order. It throws NoSuchElementException if no fragment
     * of type T exists.
     */
    private inline fun <reified T : Fragment> fragment(activity: MainActivity): T = fragments(activity).first { it is T } as T

    /** The row of the song titled title in list, scrolled into view. */
    private fun row(list: RecyclerView, title: String): View {
        // The index is -1 when no song has the title. The holder lookup then returns null and the
        // !! fails.
        val index = (list.adapter as SongAdapter).dataSet.indexOfFirst { it.title == title }
        list.scrollToPosition(index)
        // The RecyclerView lays out the scrolled-to row only when the looper runs, so the holder
        // exists after this idle.
        idle(100)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun songsList(activity: MainActivity) = fragment<SongsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)

    private fun tapSong(activity: MainActivity, title: String) {
        row(songsList(activity), title).performClick()
        // Waits for the service, not for the screen: the tapped song must be the current song and
        // playing.
        until("$title plays") { service.isPlaying() && service.currentSong().title == title }
    }

    /** A finger's tap: down and up in the middle of the view (the skip buttons act on touches). */
    private fun touch(view: View) {
        // All three events share one down time and event time. The MOVE between DOWN and UP stays
        // on the same point.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // The middle of the view. On the progress slider this is half the song's length.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0))
        }
        idle(100)
    }

    /**
     * The titles in queue order. Duplicates stay, because the queue can hold a song twice.
     */
    private fun titles() = service.playingQueue.map { it.title }

    @Test
    fun aSongTapPlaysItInTheNowPlayingScreenWhoseControlsDriveTheService() {
        val activity = start()
        tapSong(activity, "Long Roads")
        // Tapping a song opens the now-playing sheet fully.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.state)
        val controls = fragment<PlayerPlaybackControlsFragment>(activity).binding!!
        idle(1000)
        assertEquals("Long Roads", controls.title.text.toString())
        assertEquals("Aurora Lane", controls.text.text.toString())
        // The total time of the Long Roads file, shown as minutes and seconds.
        assertEquals("0:05", controls.songTotalTime.text.toString())

        controls.playPauseButton.performClick()
        until("paused") { !service.isPlaying() }
        controls.playPauseButton.performClick()
        until("playing again") { service.isPlaying() }

        val queue = titles()
        val at = queue.indexOf("Long Roads")
        touch(controls.nextButton)
        // queue[at + 1] assumes that Long Roads is not the last song in the queue.
        until("next") { service.currentSong().title == queue[at + 1] }
        touch(controls.previousButton)
        until("previous") { service.currentSong().title == "Long Roads" }
        // The mini player's next button reacts to a plain performClick, unlike the big controls.
        fragment<MiniPlayerFragment>(activity).requireView().findViewById<View>(R.id.actionNext).performClick()
        until("next from the mini player") { service.currentSong().title == queue[at + 1] }

        // the seek bar taken to its middle moves the playback there
        idle(1500)
        // After 1.5 s of play, a tap on the slider's middle seeks there.
        touch(controls.progressSlider)
        val half = service.duration() / 2
        // The seek must land within 300 ms of half. For example, with a duration of 5000 ms, the
        // position must lie between 2201 and 2799.
        assertTrue("at ${service.position()} of ${service.duration()}", Math.abs(service.position() - half) < 300)
    }

    @Test
    fun repeatDecidesWhatFollowsTheLastSongAndShuffleReordersTheQueue() {
        val activity = start()
        // The last song in the Songs tab's order, so that it is also last in the queue that the
        // tap builds.
        val last = (songsList(activity).adapter as SongAdapter).dataSet.last().title
        tapSong(activity, last)
        val controls = fragment<PlayerPlaybackControlsFragment>(activity).binding!!
        val queue = titles()
        // repeat off: nothing follows the last song
        touch(controls.nextButton)
        // With repeat off, next on the last song leaves the same song current.
        assertEquals(last, service.currentSong().title)
        // The first click on repeat turns it from off to all.
        controls.repeatButton.performClick()
        assertEquals(MusicService.REPEAT_MODE_ALL, service.repeatMode)
        touch(controls.nextButton)
        // With repeat all, next wraps around to the first song.
        until("the first song after the last") { service.currentSong().title == queue[0] }
        controls.repeatButton.performClick()
        // The second click moves repeat from all to this song.
        assertEquals(MusicService.REPEAT_MODE_THIS, service.repeatMode)
        // repeat this song: at its end it plays again
        idle(service.duration() + 500)
        assertEquals(queue[0], service.currentSong().title)
        // The song is playing near its start, so it restarted instead of stopping or moving on.
        assertTrue(service.isPlaying() && service.position() < 1000)

        // no screen of the app sets the shuffle mode (the play.playlist command does): the service's own switch
        service.updateShuffleMode(MusicService.SHUFFLE_MODE_SHUFFLE)
        // Shuffling keeps the current song first and only reorders the other songs.
        assertEquals(queue[0], titles()[0])
        assertEquals(queue.sorted(), titles().sorted())
        service.updateShuffleMode(MusicService.SHUFFLE_MODE_NONE)
        // Turning shuffle off restores the original order, and the current song's index becomes 0.
        assertEquals(queue, titles())
        assertEquals(0, service.position)
    }

    @Test
    fun theQueueSheetMarksTheSongPlayingAndItsOptionsSheetPutsSongsInTheQueue() {
        val activity = start()
        tapSong(activity, "Dawn Chorus")
        fragment<PlayerPlaybackControlsFragment>(activity).binding!!.nowPlayingQueue.performClick()
        idle(500)
        // Opening the queue sheet collapses the player sheet.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        val queueList = fragment<PlayingQueueBottomSheet>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun listed() = (queueList.adapter as SongAdapter).dataSet.map { it.title }
        assertEquals(titles(), listed())
        val shown = (0 until queueList.childCount).map { queueList.getChildAt(it).findViewById<TextView>(R.id.title) }
        val marked = AdSlots.themeColor(activity, R.attr.selectedSongColor)
        // Only the playing song's title has the selected colour among the rows laid out.
        assertEquals(listOf("Dawn Chorus"), shown.filter { it.currentTextColor == marked }.map { it.text.toString() })

        // a queued song's options sheet (the same as the Songs tab's)
        val before = titles()
        for ((option, title) in listOf(R.id.playNext to "Neon Streets", R.id.addToQueue to "Long Roads")) {
            // Zeroed before each menu click, so the second click is not dropped as coming too soon
            // after the first.
            DebouncedClickListener.lastClickTime = 0
            row(queueList, title).findViewById<View>(R.id.menu).performClick()
            idle(500)
            activity.supportFragmentManager.findFragmentByTag("SongsItemBottomSheet")!!.requireView().findViewById<View>(option).performClick()
            idle(500)
        }
        // Play next inserts its song right after the first entry, and add to queue appends its
        // song. For example, [A, B, C] becomes [A, Neon Streets, B, C, Long Roads]. Both songs are
        // already in the queue, so each now appears twice.
        assertEquals(listOf(before[0], "Neon Streets") + before.drop(1) + "Long Roads", titles())
        assertEquals(titles(), listed())
        // The inserts leave the same song playing.
        assertEquals("Dawn Chorus", service.currentSong().title)
    }

    @Test
    fun aSongAddedToTheEmptyQueueShowsThePlayerWhoseFragmentsComeUpDuringTheQueueNews() {
        val activity = start()
        row(songsList(activity), "Morning Light").findViewById<View>(R.id.menu).performClick()
        idle(500)
        activity.supportFragmentManager.findFragmentByTag("SongsItemBottomSheet")!!.requireView().findViewById<View>(R.id.addToQueue).performClick()
        idle(500)
        // Adding to an empty queue makes a one-song queue but does not start playback.
        assertEquals(listOf("Morning Light"), titles())
        assertFalse(service.isPlaying())
        // The player sheet comes up collapsed, so it is visible but not expanded.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        assertEquals("Morning Light", fragment<PlayerPlaybackControlsFragment>(activity).binding!!.title.text.toString())
    }

    @Test
    fun theQueueAndThePositionComeBackWhenTheAppStartsAgain() {
        val activity = start()
        tapSong(activity, "Long Roads")
        val controls = fragment<PlayerPlaybackControlsFragment>(activity).binding!!
        touch(controls.nextButton)
        idle(1500)
        controls.playPauseButton.performClick()
        until("paused") { !service.isPlaying() }
        val queue = titles()
        // service.position is the index in the queue; service.position() is the time in the song.
        val at = service.position
        val inTrack = service.position()
        // The activity and the service both go down, as when the app's process ends.
        main.pause().stop().destroy()
        music.destroy()
        idle(500)

        // A new service and activity. The queue, the index and the time in the song must come back
        // from what the old service left.
        val again = start()
        until("the queue is back") { titles() == queue }
        assertEquals(at, service.position)
        // The restored position must be within 100 ms of the time at the pause.
        until("the place in the song is back") { Math.abs(service.position() - inTrack) < 100 }
        assertFalse(service.isPlaying())
        // With a restored queue, the player sheet is shown in some state and not hidden.
        assertNotEquals(BottomSheetBehavior.STATE_HIDDEN, again.bottomSheetBehavior.state)
        assertEquals(queue[at], fragment<PlayerPlaybackControlsFragment>(again).binding!!.title.text.toString())
    }

    @Test
    fun aSongFileOpenedFromAnotherAppPlays() {
        val file = File(dir, "Music/dawn_chorus.mp3")
        // An ACTION_VIEW intent with a file URI and an audio MIME type, as another app would send
        // it.
        val activity = start(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/mpeg"))
        until("Dawn Chorus plays") { service.isPlaying() && service.currentSong().title == "Dawn Chorus" }
        idle(500)
        // Opening a file replaces the queue with that single song.
        assertEquals(listOf("Dawn Chorus"), titles())
        assertEquals("Dawn Chorus", fragment<PlayerPlaybackControlsFragment>(activity).binding!!.title.text.toString())
    }
}
