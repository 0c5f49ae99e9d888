package com.gartanex.musicplayer.musicapps.music

import android.content.ComponentName
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.DebouncedClickListener
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.dashboard.DashboardFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.playlist.PlaylistDetailsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.playlist.PlaylistsFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A playlist made through the library view model opens from the Playlists tab and lists its songs in order. */
@RunWith(RobolectricTestRunner::class)
class PlaylistDetailsTest {
    @Before
    fun noDebounce() {
        DebouncedClickListener.lastClickTime = 0
    }

    @After
    fun stopProcess() {
        stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /** Idles the main looper while background work (Room, view model IO) finishes: until done(), at most about 15 s. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun titles(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
            .filter { it.isNotEmpty() }

    @Test
    fun aPlaylistOpensFromThePlaylistsTabAndShowsItsSongs() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val navHost = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        val dashboard = navHost.childFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
        dashboard.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(3, false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val playlists = dashboard.childFragmentManager.fragments.first { it is PlaylistsFragment } as PlaylistsFragment

        val songs = listOf(
            Song(11, "Second Light", 1, 2020, 1000, "/music/second.mp3", 0, 7, "Album 7", 3, "Artist 3", null, null),
            Song(12, "First Rain", 2, 2020, 1000, "/music/first.mp3", 0, 7, "Album 7", 3, "Artist 3", null, null)
        )
        playlists.libraryViewModel().addSongsToPlaylist(activity, "Road trip", songs)
        val list = playlists.binding.recyclerView
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Road trip", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title).text.toString())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(R.id.playlistDetailsFragment, NavHostFragment.findNavController(dashboard).currentDestination!!.id)
        val details: Fragment = navHost.childFragmentManager.fragments.first { it is PlaylistDetailsFragment }
        val detailsList = details.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { titles(detailsList).size == 2 }
        // the header row comes first, then the songs in the order they were added
        assertEquals(listOf("Second Light", "First Rain"), titles(detailsList))
        assertEquals("Road trip", details.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).title.toString())
    }
}
