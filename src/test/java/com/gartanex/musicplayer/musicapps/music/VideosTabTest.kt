/*
 * Robolectric tests that open MainActivity's Videos destination against the media folder that
 * MediaFixture registers, with four videos in Clips and Trips. They check the all-videos list,
 * folders, sorting, search, the per-video options, deletion and the hand-off to
 * VideoPlayerActivity. setUp runs before each test to reset shared app state, grant permissions
 * and register the media; stopProcess runs after it to undo global singletons and fail the test on
 * any background-thread throwable. The tests drive the UI through startMain, tap and row, and each
 * of these idles the main looper so posted work and background results land before the next
 * assertion.
 */
package com.gartanex.musicplayer.musicapps.music

import android.Manifest
import android.content.ComponentName
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentVideos
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.videos.adapters.SortingAdapter
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolders
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentSearchVideos
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentVideoDetails
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The Videos tab of the main screen lists the MediaStore's videos (the fixture's four) and opens the player. */
@RunWith(RobolectricTestRunner::class)
class VideosTabTest {
    /**
     * A getter, not a stored value, so each read returns the application Robolectric made for the
     * running test.
     */
    private val application get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by startMain, so it must run before anything reads the controller.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The media folder's root as MediaFixture.register returns it; expected file paths such as
     * Trips/mountain_hike.mp4 are built from it.
     */
    private lateinit var dir: File

    /**
     * The handler swap comes first, so a throwable from any thread started by the later steps or
     * by the test is recorded.
     */
    @Before
    fun setUp() {
        // background failures are kept for stopProcess: Crashlytics' handler would end the test JVM on them
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects instead of rethrowing; the list is only checked in stopProcess, after the test
        // body has finished.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> backgroundFailures.add(e) }
        // Cleared with commit, which writes synchronously, so no preference written by an earlier
        // test in the same JVM is still there when the activity starts.
        app.common.AppPrefs.preferences.edit().clear().commit()
        // The same timestamp is zeroed in tap and before direct performClick calls, so every click
        // starts from 0 whatever an earlier click stored.
        app.common.DebouncedClickListener.lastClickTime = 0
        // With the service declared unbindable, Robolectric's bindService returns false for
        // MusicService, so the activity gets no binding. The third test builds the service itself
        // and hands it to MusicPlayerRemote instead.
        shadowOf(application).declareComponentUnbindable(ComponentName(application, MusicService::class.java))
        // Read and write storage for older API levels, READ_MEDIA_VIDEO for newer ones. The tests
        // still drain started intents before reading the one they want, as permission requests can
        // be queued.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_VIDEO)
        // Each test gets a freshly registered folder; dir is kept for building expected paths.
        dir = MediaFixture.register()
    }

    /**
     * Synchronized because uncaught exceptions arrive on whatever thread threw them.
     */
    private val backgroundFailures = java.util.Collections.synchronizedList(ArrayList<Throwable>())
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    @After
    fun stopProcess() {
        // Reset in case a test set the choice and failed before startMain consumed it; -1 is the
        // value startMain leaves once the choice is used.
        app.entrance.EntranceChoice.choice = -1
        // The application starts a global Koin context for each test; stopping it lets the next
        // test's application start its own instead of colliding with this one.
        stopKoin()
        // Clears WorkManager's process-wide instance so the next test's application initializes
        // one bound to itself.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // Restored before the assertion, so a failing assertion still leaves the JVM's default
        // handler as it was.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        // Compared as strings, so a failure message lists every collected throwable.
        assertEquals(emptyList<String>(), backgroundFailures.map { it.toString() })
    }

    private fun startMain(): MainActivity {
        // setup() runs create, start, resume and makes the activity visible; idle then runs work
        // the activity posted or received from background threads.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller.get()
    }

    /**
     * Advances the main looper six times by one second each, with short real sleeps between
     * rounds. The sleeps give background threads such as media queries time to post results, and
     * the final round runs whatever they posted during the last sleep.
     */
    private fun idle() {
        repeat(5) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * A pre-order walk: each fragment is added before its children, nested through
     * childFragmentManager. A later position therefore means deeper nesting or a later addition,
     * which screen relies on by taking the last match.
     */
    private fun fragments(activity: MainActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        fun collect(f: Fragment) { all.add(f); f.childFragmentManager.fragments.forEach { collect(it) } }
        activity.supportFragmentManager.fragments.forEach { collect(it) }
        return all
    }

    /**
     * Looks only at top-level fragments; it throws NoSuchElementException if none is a
     * NavHostFragment.
     */
    private fun nav(activity: MainActivity) =
        (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController

    /**
     * Takes the first FragmentAllVideos in walk order and requires it to have a view.
     */
    private fun videoList(activity: MainActivity): RecyclerView =
        fragments(activity).first { it is FragmentAllVideos }.requireView().findViewById(R.id.recyclerView_video)

    @Test
    fun theVideosItemOpensTheVideosScreenAndBackReturns() {
        val activity = startMain()
        activity.findViewById<android.view.View>(R.id.fragmentVideos).performClick()
        idle()
        assertEquals(R.id.fragmentVideos, nav(activity).currentDestination!!.id)
        assertTrue(fragments(activity).any { it is FragmentVideos && it.view != null })
        // one ad slot first, then the four videos of the media store
        assertEquals(5, videoList(activity).adapter!!.itemCount)
        // Pops the back stack back to the dashboard destination.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.dashboardFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun theEntranceVideoChoiceOpensOnTheVideosTab() {
        // Choice 2 makes startMain land on the Videos destination; the assertion below shows the
        // activity then sets the choice back to -1.
        app.entrance.EntranceChoice.choice = 2
        val activity = startMain()
        assertEquals(R.id.fragmentVideos, nav(activity).currentDestination!!.id)
        assertEquals(-1, app.entrance.EntranceChoice.choice)
    }

    @Test
    fun tappingAListedVideoStartsThePlayerWithItWithTheMusicPausedAndBackReturnsToTheList() {
        val activity = startMain()
        activity.findViewById<android.view.View>(R.id.fragmentVideos).performClick()
        idle()
        val list = videoList(activity)
        // Drains every intent already queued, so the next nextStartedActivity read is the one the
        // click starts.
        while (shadowOf(activity).nextStartedActivity != null) { /* earlier starts (permission requests) */ }
        // Adapter position 2 is the second video, mountain_hike, since position 0 is the ad slot.
        // The extra below is 1 because it indexes the view model's list, which has no ad slot.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("mountain_hike", (list.adapter as app.videos.adapters.VideoAdapter).currentList[2]!!.videoName)
        // the player gets the index of that video in the view model's list of all videos
        assertEquals(1, started.getIntExtra("exo_track_position", -1))
        assertEquals(false, started.getBooleanExtra("is_from_exo_folder", true))
        // a song plays (the first one lasts 3 s of the looper's clock), then the player opens on that video
        val songs = Robolectric.buildService(MusicService::class.java).create().get()
        music.remote.MusicPlayerRemote.service = songs
        songs.openQueue(0, music.remote.MusicPlayerRemote.songRepository.songs(), true)
        // Polls up to 300 times, 10 ms of looper time each, which covers the 3 s the first song
        // needs before isPlaying turns true.
        for (i in 0 until 300) { if (songs.isPlaying()) break; ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        assertTrue(songs.isPlaying())
        // Building with the captured intent passes its extras, so the player opens the video they
        // point at; the assertion below shows creating it already pauses the music.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
        assertFalse(songs.isPlaying())
        idle()
        assertEquals(File(dir, "Trips/mountain_hike.mp4").path, player.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
        assertFalse(songs.isPlaying())
        // Tapping the control layout finishes the player; the main activity's destination and list
        // stay as they were.
        tap(player.findViewById(R.id.control_layout))
        assertTrue(player.isFinishing)
        assertEquals(R.id.fragmentVideos, nav(activity).currentDestination!!.id)
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun theFoldersTabListsTheTwoFoldersWithTheirCountsAndAVideoTappedInItsFolderPlaysThatFoldersList() {
        val activity = startMain()
        activity.findViewById<android.view.View>(R.id.fragmentVideos).performClick()
        idle()
        // Tab index 1 holds the folders screen.
        tap(screen<FragmentVideos>(activity).findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        val tab = screen<FragmentFolders>(activity)
        assertEquals("All folders (2)", tab.findViewById<TextView>(R.id.tv_count_videos).text.toString())
        val folders = tab.findViewById<RecyclerView>(R.id.recyclerView_folders)
        // an ad slot, then the two folders (buckets), each with two videos
        assertEquals(3, folders.adapter!!.itemCount)
        // Compared as a set because the order of the two folder rows is not checked; row scrolls
        // so each row is bound before its texts are read.
        assertEquals(setOf(listOf("Clips", "2 Videos"), listOf("Trips", "2 Videos")), (1..2).map { texts(row(folders, it)) }.toSet())
        // Picked by the text it shows, not by position.
        val clips = (1..2).map { row(folders, it) }.first { "Clips" in texts(it) }
        tap(clips)
        assertEquals(R.id.fragmentFolderVideos, nav(activity).currentDestination!!.id)
        val folder = screen<FragmentFolderVideos>(activity)
        assertTrue("Clips (2)" in texts(folder))
        assertEquals(listOf("city_walk", "beach_day"), shown(folder.findViewById(R.id.recyclerView_video)).map { it.videoName })
        while (shadowOf(activity).nextStartedActivity != null) { /* earlier starts (permission requests) */ }
        // Reset because the click below calls performClick directly rather than through tap.
        app.common.DebouncedClickListener.lastClickTime = 0
        val list = fragments(activity).first { it is com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView_video)
        // In this folder list, position 1 gives track index 1, and the folder flag and folder name
        // travel as extras, so the player plays the folder's list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("exo_track_position", -1))
        assertEquals(true, started.getBooleanExtra("is_from_exo_folder", false))
        assertEquals("Clips", started.getStringExtra("exo_folder_name"))
    }


    // ---- by taps with the media folder (MediaFixture): four videos in Clips/ and Trips/ ----

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The last fragment of type T that has a view: by the walk's order, the deepest or
     * latest-added one. It throws if none matches.
     */
    private inline fun <reified T : Fragment> screen(activity: MainActivity) = fragments(activity).last { it is T && it.view != null }.requireView()

    /**
     * Keeps only VideoItem entries, dropping ad slots. The cast fails if the adapter is not a
     * ListAdapter.
     */
    private fun shown(list: RecyclerView) = (list.adapter as ListAdapter<*, *>).currentList.filterIsInstance<VideoItem>()

    /**
     * Scrolling comes first because findViewHolderForAdapterPosition returns null for positions
     * with no bound holder; the looper idle lets the layout happen.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Zeroes the click timestamp, clicks, then idles so navigation and list updates the click
     * triggers are done on return.
     */
    private fun tap(view: View) { app.common.DebouncedClickListener.lastClickTime = 0; view.performClick(); idle() }

    /** The main screen on its Videos item, MediaStore holding the media folder. */
    private fun videosScreen(): MainActivity {
        // startMain idles before the Videos item is tapped, so the dashboard has finished
        // starting.
        val activity = startMain()
        tap(activity.findViewById(R.id.fragmentVideos))
        return activity
    }

    @Test
    fun theAllVideosTabListsTheFourWithNamesDurationsAndSizesAndItsLayoutButtonSwitchesListAndGrid() {
        val tab = screen<FragmentAllVideos>(videosScreen())
        assertEquals("All videos (4)", tab.findViewById<TextView>(R.id.tv_count_videos).text.toString())
        val list = tab.findViewById<RecyclerView>(R.id.recyclerView_video)
        // latest first (date_modified DESC); each row: duration, name, height | size
        assertEquals(listOf(listOf("00:35", "river_boat", "720p | 8.1 kB"), listOf("00:25", "mountain_hike", "360p | 6.1 kB"),
            listOf("00:15", "city_walk", "720p | 4.1 kB"), listOf("00:05", "beach_day", "360p | 2.2 kB")),
            (1..4).map { texts(row(list, it)) })
        val layout = tab.findViewById<View>(R.id.iv_layout_type)
        // The first tap gives one column and the second two; each layout inflates a different item
        // view, found by its own id.
        for (columns in listOf(1, 2)) {
            tap(layout)
            assertEquals(columns, (list.layoutManager as GridLayoutManager).spanCount)
            assertTrue(row(list, 1).findViewById<View>(
                if (columns == 1) R.id.item_videos_list_b3 else R.id.item_videos_grid_b3) != null)
        }
    }

    @Test
    fun eachSortKeyOfTheSortSheetOrdersTheVideosAsItSays() {
        val tab = screen<FragmentAllVideos>(videosScreen())
        val list = tab.findViewById<RecyclerView>(R.id.recyclerView_video)
        tap(tab.findViewById(R.id.iv_sorting_videos))
        val sheet = ShadowDialog.getLatestDialog()
        val keys = sheet.findViewById<RecyclerView>(R.id.recyclerView_sorting)
        // Maps each sort key the sheet offers to the VideoItem property it should order by; the
        // next assertion requires the sheet's keys to equal this map's keys exactly.
        val field = mapOf<String, (VideoItem) -> Comparable<*>>("title" to { it.videoName }, "_size" to { it.videoSize },
            "duration" to { it.videoDurationLong }, "resolution" to { it.videoHeight }, "date_modified" to { it.videoDateModifiedLong },
            "mime_type" to { it.videoExtension })
        val options = (keys.adapter as SortingAdapter).currentList.filterIsInstance<SortingItem>()
        assertEquals(field.keys, options.map { it.sortType }.toSet())
        // Row index i is the option's index, since this sheet's list has no ad slot before the
        // options.
        options.forEachIndexed { i, option ->
            tap(row(keys, i))
            for ((button, label) in listOf(R.id.btn_ascending to option.ascName, R.id.btn_descending to option.descName)) {
                val order = sheet.findViewById<TextView>(button)
                assertEquals(label, order.text.toString())
                tap(order)
                // Cast to Comparable<Any> so sorted() can compare whatever type the key's property
                // has.
                @Suppress("UNCHECKED_CAST") val values = shown(list).map { field[option.sortType]!!(it) as Comparable<Any> }
                assertEquals(4, values.size)
                // A list equals its sorted copy only when it is already in that order; equal
                // values are interchangeable, so ties pass. The message names the key and label
                // that failed.
                assertEquals(option.sortType + " " + label, if (button == R.id.btn_ascending) values.sorted() else values.sortedDescending(), values)
            }
        }
    }

    @Test
    fun searchFindsAVideoByPartOfItsNameAndPlaysThatVideoAndZzzFindsNothing() {
        val activity = videosScreen()
        tap(screen<FragmentVideos>(activity).findViewById(R.id.btn_search))
        assertEquals(R.id.fragmentSearchVideos, nav(activity).currentDestination!!.id)
        val search = screen<FragmentSearchVideos>(activity)
        val field = search.findViewById<EditText>(R.id.searchView)
        val list = search.findViewById<RecyclerView>(R.id.recyclerView_video)
        val nothing = search.findViewById<TextView>(R.id.tv_no_video_found)
        // typed a key at a time: each search shows only its own matches
        for (typed in listOf("h", "hi", "hik")) { field.setText(typed); idle() }
        assertEquals(listOf("mountain_hike"), shown(list).map { it.videoName })
        assertEquals(View.GONE, nothing.visibility)
        while (shadowOf(activity).nextStartedActivity != null) { /* earlier starts */ }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val started = shadowOf(activity).nextStartedActivity
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
        assertEquals(File(dir, "Trips/mountain_hike.mp4").path, player.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
        // The search screen is still there after the player was built, so its field can be typed
        // into again.
        field.setText("zzz")
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, nothing.visibility)
        assertEquals(application.getString(R.string.no_videos_found), nothing.text.toString())
    }

    /** The user's Allow on the system's delete prompt that the app raised last. */
    private fun allowTheDeleteRequest(activity: MainActivity) {
        // The request the app raised last through an IntentSender, its request code included.
        val request = shadowOf(activity).lastIntentSenderRequest
        (org.robolectric.shadows.ShadowContentResolver.getProvider(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) as host.media.MediaStoreStandIn).allowDeleteRequest()
        // Delivers RESULT_OK under that request code through the activity's result registry, so
        // the app's registered callback runs as after a real Allow; the provider has just been set
        // to permit the delete.
        activity.activityResultRegistry.dispatchResult(request.requestCode, android.app.Activity.RESULT_OK, null)
        idle()
    }

    @Test
    fun aVideosOptionsGiveItsDetailsShareItAndDeleteItAfterAsking() {
        val activity = videosScreen()
        val list = screen<FragmentAllVideos>(activity).findViewById<RecyclerView>(R.id.recyclerView_video)
        // Opens a row's options from the button with id item_videos_grid_b5, then taps a button of
        // the dialog that opened last.
        fun option(position: Int, button: Int) {
            tap(row(list, position).findViewById(R.id.item_videos_grid_b5))
            tap(ShadowDialog.getLatestDialog().findViewById(button))
        }
        val river = File(dir, "Trips/river_boat.mp4")
        option(1, R.id.btnDetails)
        assertEquals(R.id.fragmentVideoDetails, nav(activity).currentDestination!!.id)
        // The expected date is today's in that pattern, matching the fixture files' modification
        // date.
        val date = java.text.SimpleDateFormat("dd,MMMM,yyyy").format(java.util.Date())
        assertEquals(listOf("Video details", "river_boat", "8.1 kB", "1280x720", "00:35", date, "video/mp4", river.path),
            texts(screen<FragmentVideoDetails>(activity)))
        activity.onBackPressed()
        idle()
        assertEquals(R.id.fragmentVideos, nav(activity).currentDestination!!.id)

        while (shadowOf(activity).nextStartedActivity != null) { /* earlier starts */ }
        option(1, R.id.btnShare)
        // The share intent is a wrapper whose EXTRA_INTENT holds the ACTION_SEND intent.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Querying the _data column of the stream URI resolves it back to the file's path.
        assertEquals(river.path, application.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })

        option(1, R.id.btnDelete)
        // the system asks first: nothing is gone yet
        assertTrue(river.exists())
        allowTheDeleteRequest(activity)
        assertFalse(river.exists())
        // The same URI, queried after the delete, returns no rows.
        assertEquals(0, application.contentResolver.query(uri, null, null, null, null)!!.use { it.count })
        assertEquals(listOf("mountain_hike", "city_walk", "beach_day"), shown(list).map { it.videoName })
        assertEquals("All videos (3)", screen<FragmentAllVideos>(activity).findViewById<TextView>(R.id.tv_count_videos).text.toString())
    }

    @Test
    fun aFolderShowsItsVideosWithoutTheEmptyMessageWhichShowsOnceItsLastVideoIsDeleted() {
        val activity = videosScreen()
        tap(screen<FragmentVideos>(activity).findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        val folders = screen<FragmentFolders>(activity).findViewById<RecyclerView>(R.id.recyclerView_folders)
        // Opens the Trips folder, picked by the text its row shows.
        tap((1..2).map { row(folders, it) }.first { "Trips" in texts(it) })
        val folder = screen<FragmentFolderVideos>(activity)
        val list = folder.findViewById<RecyclerView>(R.id.recyclerView_video)
        assertEquals(2, shown(list).size)
        assertFalse(folder.findViewById<View>(R.id.tv_no_video_found).isShown)
        // Position 0 each time: after the first delete, the remaining video moves up to it.
        repeat(2) {
            tap(row(list, 0).findViewById(R.id.item_videos_grid_b5))
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete))
            allowTheDeleteRequest(activity)
        }
        assertTrue("Trips (0)" in texts(folder))
        // The empty message shows only once the folder holds no videos; the check before the
        // deletes saw it hidden with two.
        assertTrue(folder.findViewById<View>(R.id.tv_no_video_found).isShown)
    }
}
