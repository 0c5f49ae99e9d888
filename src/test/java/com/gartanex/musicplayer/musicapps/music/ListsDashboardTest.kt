package com.gartanex.musicplayer.musicapps.music

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.dashboard.DashboardFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen opens on the dashboard, whose pager holds the four library tabs. */
@RunWith(RobolectricTestRunner::class)
class ListsDashboardTest {
    @After
    fun stopProcess() {
        stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theDashboardShowsTheLibraryTabs() {
        // the music service is not bound in this test (Robolectric would connect it with no component name)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).declareComponentUnbindable(
            android.content.ComponentName(app, com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService::class.java))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val all = ArrayList<Fragment>()
        fun collect(f: Fragment) { all.add(f); f.childFragmentManager.fragments.forEach { collect(it) } }
        activity.supportFragmentManager.fragments.forEach { collect(it) }
        println("LISTS fragments: " + all.map { it.javaClass.simpleName })
        assertTrue(all.any { it is DashboardFragment })
        val dashboard = all.first { it is DashboardFragment } as DashboardFragment
        dashboard.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(3, false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(dashboard.childFragmentManager.fragments.any { it is com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.playlist.PlaylistsFragment })

        // album and artist details open from the lists (their view models come from Koin)
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(dashboard)
        nav.navigate(R.id.albumDetailsFragment, androidx.core.os.bundleOf("extra_album_id" to 7L))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(nav.currentDestination!!.id == R.id.albumDetailsFragment)
        nav.navigate(R.id.artistDetailsFragment, androidx.core.os.bundleOf("extra_artist_id" to 3L))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(nav.currentDestination!!.id == R.id.artistDetailsFragment)
        val shown = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        // the song options sheet and the song sorting sheet open over the activity
        val song = com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song(1, "One", 1, 2020, 1000, "/music/one.mp3", 0, 7, "Album 7", 3, "Artist 3", null, null)
        val sheet = com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.SongsBottomSheet()
        sheet.arguments = androidx.core.os.bundleOf("song" to song)
        sheet.show(activity.supportFragmentManager, "SongsItemBottomSheet")
        val sorting = com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.SortingAudioBottomSheet()
        sorting.show(activity.supportFragmentManager, "SortingBottomSheet")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        org.junit.Assert.assertEquals("One", sheet.requireView().findViewById<android.widget.TextView>(R.id.songName).text.toString())
        assertTrue(sorting.view != null)
        println("LISTS details: " + shown.map { it.javaClass.simpleName })
        assertTrue(shown.any { it is com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists.AlbumArtistDetailsFragment && it.view != null })
    }
}
