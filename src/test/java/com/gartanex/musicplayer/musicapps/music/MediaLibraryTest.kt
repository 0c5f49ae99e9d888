package com.gartanex.musicplayer.musicapps.music

import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.common.AppPrefs
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceLanguageFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album.AlbumsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists.ArtistsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.songs.SongsFragment
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolders
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The media library from the start: the songs, albums, artists and videos of a folder the media provider lists. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xhdpi")
class MediaLibraryTest {
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stopProcess() {
        // background failures are kept for the test: Crashlytics' handler would end the test JVM on them
        Thread.setDefaultUncaughtExceptionHandler(handler)
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun idle(seconds: Int) = repeat(seconds * 10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(5) }

    /** Runs the main looper until done (at most 100 s of clock): the media queries run on background threads. */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) if (!done()) idle(1)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(activity: MainActivity): List<Fragment> {
        val all = ArrayList<Fragment>()
        fun collect(f: Fragment) { all.add(f); f.childFragmentManager.fragments.forEach { collect(it) } }
        activity.supportFragmentManager.fragments.forEach { collect(it) }
        return all
    }

    /** The texts that the page of the given type shows. */
    private fun page(activity: MainActivity, type: Class<*>) =
        fragments(activity).firstOrNull { type.isInstance(it) && it.view != null }?.let { texts(it.requireView()) } ?: emptyList()

    @Test
    fun theStartListsTheFoldersSongsAlbumsArtistsAndVideosAndADeletedSongGoes() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        AppPrefs.preferences.edit().clear().commit()
        app.common.DebouncedClickListener.lastClickTime = 0
        val app = RuntimeEnvironment.getApplication()
        // as the start does: the media stand-in on the folder, the manifest's permissions granted, the music service hosted
        val dir = MediaFixture.register()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val music = Robolectric.setupService(MusicService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setClass(app, MusicService::class.java),
            ComponentName(app, MusicService::class.java), music.onBind(null))
        val entrance = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        idle(20)
        (entrance.supportFragmentManager.findFragmentById(R.id.fragment_container) as EntranceLanguageFragment).binding.btnContinue.performClick()
        idle(1)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entrance).nextStartedActivity).setup().get()
        idleUntil { "Neon Streets" in page(activity, SongsFragment::class.java) && "2 songs" in page(activity, ArtistsFragment::class.java) }
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val titles = MediaFixture.songs.map { it[2] }
        assertEquals(titles.sorted(), page(activity, SongsFragment::class.java).filter { it in titles })
        tabs.getTabAt(1)!!.view.performClick()
        idle(1)
        assertEquals(listOf("City Lights", "Night Owls", "2 songs", "First Rays", "Aurora Lane", "2 songs", "Long Roads", "Aurora Lane", "1 song"),
            page(activity, AlbumsFragment::class.java))
        tabs.getTabAt(2)!!.view.performClick()
        idle(1)
        assertEquals(listOf("Aurora Lane", "3 songs", "Night Owls", "2 songs"), page(activity, ArtistsFragment::class.java).filter { it.isNotEmpty() })

        // a song deleted through the media store leaves the disk and the Songs tab
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val id = app.contentResolver.query(uri, arrayOf("_id"), "title=?", arrayOf("Last Train"), null)!!.use { it.moveToFirst(); it.getLong(0) }
        assertEquals(1, app.contentResolver.delete(ContentUris.withAppendedId(uri, id), null, null))
        assertFalse(File(dir, "Music/last_train.mp3").exists())
        tabs.getTabAt(0)!!.view.performClick()
        idleUntil { "Last Train" !in page(activity, SongsFragment::class.java) }
        assertEquals(titles.sorted() - "Last Train", page(activity, SongsFragment::class.java).filter { it in titles })

        // the Videos item: newest first, then the Folders tab with the two folders and their counts
        activity.findViewById<View>(R.id.fragmentVideos).performClick()
        idleUntil { "beach_day" in page(activity, FragmentAllVideos::class.java) }
        val videos = page(activity, FragmentAllVideos::class.java)
        assertEquals("All videos (4)", videos[0])
        assertEquals(listOf("river_boat", "mountain_hike", "city_walk", "beach_day"), videos.filter { it.contains('_') })
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        idle(1)
        assertEquals(listOf("All folders (2)", "Clips", "2 Videos", "Trips", "2 Videos"), page(activity, FragmentFolders::class.java).filter { it.isNotEmpty() })
        assertEquals(emptyList<String>(), failures.map { it.toString() })
    }

    private val failures = java.util.Collections.synchronizedList(ArrayList<Throwable>())
}
