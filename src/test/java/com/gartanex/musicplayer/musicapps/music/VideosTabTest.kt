package com.gartanex.musicplayer.musicapps.music

import android.Manifest
import android.content.ComponentName
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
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
import java.util.concurrent.TimeUnit

/** The Videos tab of the main screen lists the MediaStore's videos (the fixture's four) and opens the player. */
@RunWith(RobolectricTestRunner::class)
class VideosTabTest {
    private val application get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var dir: File

    @Before
    fun setUp() {
        // background failures are kept for stopProcess: Crashlytics' handler would end the test JVM on them
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> backgroundFailures.add(e) }
        app.common.AppPrefs.preferences.edit().clear().commit()
        app.common.DebouncedClickListener.lastClickTime = 0
        shadowOf(application).declareComponentUnbindable(ComponentName(application, MusicService::class.java))
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_VIDEO)
        dir = MediaFixture.register()
    }

    private val backgroundFailures = java.util.Collections.synchronizedList(ArrayList<Throwable>())
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    @After
    fun stopProcess() {
        com.bumptech.glide.f_2.a = -1
        stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        assertEquals(emptyList<String>(), backgroundFailures.map { it.toString() })
    }

    private fun startMain(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller.get()
    }

    private fun idle() {
        repeat(5) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun fragments(activity: MainActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        fun collect(f: Fragment) { all.add(f); f.childFragmentManager.fragments.forEach { collect(it) } }
        activity.supportFragmentManager.fragments.forEach { collect(it) }
        return all
    }

    private fun nav(activity: MainActivity) =
        (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController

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
        activity.onBackPressed()
        idle()
        assertEquals(R.id.dashboardFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun theEntranceVideoChoiceOpensOnTheVideosTab() {
        com.bumptech.glide.f_2.a = 2
        val activity = startMain()
        assertEquals(R.id.fragmentVideos, nav(activity).currentDestination!!.id)
        assertEquals(-1, com.bumptech.glide.f_2.a)
    }

    @Test
    fun tappingAListedVideoStartsThePlayerWithIt() {
        val activity = startMain()
        activity.findViewById<android.view.View>(R.id.fragmentVideos).performClick()
        idle()
        val list = videoList(activity)
        while (shadowOf(activity).nextStartedActivity != null) { /* earlier starts (permission requests) */ }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("mountain_hike", (list.adapter as app.videos.adapters.VideoAdapter).currentList[2]!!.videoName)
        // the player gets the index of that video in the view model's list of all videos
        assertEquals(1, started.getIntExtra("exo_track_position", -1))
        assertEquals(false, started.getBooleanExtra("is_from_exo_folder", true))
        // the player opens on that video
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
        idle()
        assertEquals(File(dir, "Trips/mountain_hike.mp4").path, player.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
    }

    @Test
    fun aVideoTappedInItsFolderPlaysThatFoldersList() {
        val activity = startMain()
        activity.findViewById<android.view.View>(R.id.fragmentVideos).performClick()
        idle()
        fragments(activity).first { it is FragmentVideos }.requireView()
            .findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).setCurrentItem(1, false)
        idle()
        val folders = fragments(activity).first { it is com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolders }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView_folders)
        // an ad slot, then the two folders (buckets), each with two videos
        assertEquals(3, folders.adapter!!.itemCount)
        folders.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.fragmentFolderVideos, nav(activity).currentDestination!!.id)
        while (shadowOf(activity).nextStartedActivity != null) { /* earlier starts (permission requests) */ }
        app.common.DebouncedClickListener.lastClickTime = 0
        val list = fragments(activity).first { it is com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView_video)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("exo_track_position", -1))
        assertEquals(true, started.getBooleanExtra("is_from_exo_folder", false))
        assertEquals("Clips", started.getStringExtra("exo_folder_name"))
    }
}
