/*
 * Robolectric tests that walk the music library screens of MainActivity by taps, over the
 * fixture's songs. Each test first calls start(), which registers MediaFixture, grants every
 * permission the manifest requests, creates MusicService and routes binds to its binder, then
 * builds the activity. The helpers find the visible fragment by walking the fragment tree. They
 * scroll RecyclerView rows into existence to read their titles, and poll the main looper through
 * idleUntil because media store and Room work finishes off the main thread. Assertions read the
 * shared service's playing queue and position. Preferences are cleared before each test, and the
 * Koin context and the WorkManager delegate are dropped after it.
 */
package com.gartanex.musicplayer.musicapps.music

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.common.AppPrefs
import app.common.DebouncedClickListener
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album.AlbumDetailsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album.AlbumsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists.AlbumArtistDetailsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists.ArtistsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.playlist.PlaylistDetailsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.playlist.PlaylistsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.search.SearchFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.songs.SongsFragment
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The music library screens by taps, from the main screen with the media folder (MediaFixture). */
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by start(), so a test that skips start() throws on the first access.
     */
    private lateinit var activity: MainActivity
    private lateinit var service: MusicService

    @Before
    fun freshInstall() {
        // commit() writes synchronously, so the cleared preferences are in place before start()
        // builds the activity.
        AppPrefs.preferences.edit().clear().commit()
    }

    @After
    fun stopProcess() {
        // The Koin context is global and would otherwise outlive the test; setDelegate(null) drops
        // the WorkManager instance the same way.
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Advances the main looper in 100 ms slices, seconds * 10 of them, with a 5 ms real sleep
     * after each so that background threads can deliver results. For example, idle(2) runs 20
     * slices: 2 s of looper time and about 100 ms of wall time.
     */
    private fun idle(seconds: Int = 1) = repeat(seconds * 10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(5) }

    /** Idles while background work (media store, Room) finishes: until done(), at most about 15 s. */
    private fun idleUntil(done: () -> Boolean) {
        // Returns as soon as done() holds; each of the up to 150 rounds is one idle() call.
        repeat(150) { if (done()) return; idle() }
        // One last check after the final round, so a condition met during the 150th idle still
        // passes.
        assertTrue("timed out", done())
    }

    /** The main screen as the start leaves it: the media folder registered, permissions granted, the music service hosted. */
    private fun start() {
        MediaFixture.register()
        // The spread array is every permission the manifest requests, so no permission prompt
        // interrupts the taps; !! fails if the manifest requests none.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        service = Robolectric.setupService(MusicService::class.java)
        // The activity's bindService for MusicService now receives this instance's binder, so the
        // test and the UI share one service; queue() and playing() rely on that.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setClass(app, MusicService::class.java),
            ComponentName(app, MusicService::class.java), service.onBind(null))
        // setup() drives create, start and resume; the idle that follows lets the first loads and
        // the service connection complete.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(2)
    }

    private fun tap(view: View) {
        // lastClickTime is shared state of DebouncedClickListener; it is zeroed before every click
        // because the test taps far faster than a user.
        DebouncedClickListener.lastClickTime = 0
        // performClick() returns true only when a click listener is attached, so tapping a view
        // with no handler fails here.
        assertTrue(view.performClick())
        idle()
    }

    /**
     * The tests use tab positions 0 for songs, 1 for albums, 2 for artists and 3 for playlists;
     * getTabAt returns null past the end, which !! turns into a failure.
     */
    private fun tab(position: Int) = tap(activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.view)

    /**
     * Depth first: each fragment is followed by its own child fragments, so fragments hosted
     * inside others, such as navigation destinations, are included.
     */
    private fun fragments(list: List<Fragment> = activity.supportFragmentManager.fragments): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * Older instances can stay in a manager without a view, so only fragments with a view count,
     * and the last match is the one added most recently. Throws if none is found.
     */
    private inline fun <reified T : Fragment> shown(): T = fragments().last { it is T && it.view != null } as T

    /** The row at position of list, scrolled to as a user would. */
    private fun rowAt(list: RecyclerView, position: Int): View? {
        // RecyclerView binds only rows near the visible area, so the position is scrolled to
        // first.
        list.scrollToPosition(position)
        // A short idle lets the scroll lay out the row; if it is still unbound, null is returned.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /**
     * Lazily visits every adapter position and skips those that give no view; with no adapter the
     * count is 0 and the sequence is empty.
     */
    private fun rows(list: RecyclerView) = (0 until (list.adapter?.itemCount ?: 0)).asSequence().mapNotNull { rowAt(list, it) }

    /**
     * Search result rows are themselves the TextView (android.R.id.text1), while other lists hold
     * the text inside the row under id.
     */
    private fun text(row: View, id: Int) = ((row as? TextView) ?: row.findViewById<TextView>(id))?.text?.toString()

    /**
     * Empty texts are dropped, so rows without a title, such as a header, do not count as songs.
     */
    private fun titles(list: RecyclerView, id: Int = R.id.title) = rows(list).mapNotNull { text(it, id) }.filter { it.isNotEmpty() }.toList()

    private fun row(list: RecyclerView, title: String, id: Int = R.id.title): View {
        // Waits for background loading to put the title in the list; when titles repeat, the first
        // matching row is returned.
        idleUntil { title in titles(list, id) }
        return rows(list).first { text(it, id) == title }
    }

    private fun queue() = service.playingQueue.map { it.title }

    /**
     * Reads the queue at the service's current index, so it throws if position is outside the
     * queue, for example -1 before anything plays.
     */
    private fun playing() = service.playingQueue[service.position].title

    /**
     * which is one of AlertDialog's BUTTON_ constants; the cast fails if the latest dialog is a
     * plain sheet.
     */
    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which)

    /** Opens the options sheet of the song row titled title in list, and taps the option optionId. */
    private fun songOption(list: RecyclerView, title: String, optionId: Int) {
        // The row's menu opens a dialog, and the option is then looked up in that latest dialog.
        tap(row(list, title).findViewById(R.id.menu))
        tap(ShadowDialog.getLatestDialog().findViewById(optionId))
    }

    private fun songsList(): RecyclerView {
        // Taps the Songs tab every time, so it also brings the list back after other screens or
        // dialogs.
        tab(0)
        return shown<SongsFragment>().binding.recyclerView
    }

    @Test
    fun searchFindsASongByPartOfItsTitleAndPlaysItWhenTapped() {
        start()
        tap(activity.findViewById(R.id.btn_search))
        assertEquals(R.id.searchFragment, activity.navController.currentDestination!!.id)
        val search = shown<SearchFragment>()
        // Setting the text is enough to start the search; no submit is tapped.
        search.binding.searchView.setText("light")
        val results = search.binding.recyclerView
        tap(row(results, "Morning Light", android.R.id.text1))
        // Of the five fixture titles only "Morning Light" contains "light" ("City Lights" is an
        // album), so the results list and the queue hold that song alone.
        assertEquals(listOf("Morning Light"), titles(results, android.R.id.text1))
        assertEquals(listOf("Morning Light"), queue())

        search.binding.searchView.setText("zzz")
        // A query with no match must show the empty view and leave no result rows.
        idleUntil { search.binding.empty.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), titles(results, android.R.id.text1))
    }

    /** The album called title, opened by a tap on the Albums tab after the start. */
    private fun albumScreen(title: String): View {
        start()
        tab(1)
        // Waits for the album row to load before tapping it, then returns the detail screen's root
        // view.
        tap(row(shown<AlbumsFragment>().binding.recyclerView, title))
        return shown<AlbumDetailsFragment>().requireView()
    }

    @Test
    fun anAlbumOpensFromTheAlbumsTabWithItsSongsAndPlaysOrShufflesThem() {
        val album = albumScreen("First Rays")
        val songs = album.findViewById<RecyclerView>(R.id.recyclerView)
        tap(row(songs, "Dawn Chorus"))
        // "First Rays" holds "Morning Light" (track 1) and "Dawn Chorus" (track 2), listed in that
        // order.
        assertEquals(listOf("Morning Light", "Dawn Chorus"), titles(songs))
        assertEquals(listOf("Morning Light", "Dawn Chorus"), queue())
        // Tapping the second row queues the whole album with the position on that song.
        assertEquals("Dawn Chorus", playing())
        tap(album.findViewById(R.id.shuffleAction))
        // The assertion checks the queue's order as well as its two songs.
        assertEquals(listOf("Morning Light", "Dawn Chorus"), queue())
    }

    @Test
    fun aOneSongAlbumShufflesToo() {
        val album = albumScreen("Long Roads")
        // The shuffle waits until the album's only song is loaded; "Long Roads" is both the album
        // and its song.
        idleUntil { titles(album.findViewById(R.id.recyclerView)) == listOf("Long Roads") }
        tap(album.findViewById(R.id.shuffleAction))
        assertEquals(listOf("Long Roads"), queue())
    }

    @Test
    fun anArtistOpensFromTheArtistsTabWithTheSongsOfItsAlbums() {
        start()
        tab(2)
        val artists = shown<ArtistsFragment>().binding.recyclerView
        // Two artists in the fixture, listed in this order.
        idleUntil { titles(artists) == listOf("Aurora Lane", "Night Owls") }
        tap(row(artists, "Aurora Lane"))
        val songs = shown<AlbumArtistDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The artist's screen lists the songs of both its albums: "First Rays" with its two
        // tracks, then "Long Roads".
        idleUntil { titles(songs) == listOf("Morning Light", "Dawn Chorus", "Long Roads") }
        tap(row(songs, "Long Roads"))
        assertEquals("Long Roads", playing())
    }

    @Test
    fun theShuffleButtonOfTheSongsTabPlaysTheFiveSongsFromARandomOne() {
        start()
        // songsList() runs on every poll and so taps the tab each time, until all five fixture
        // songs are listed.
        idleUntil { titles(songsList()).size == 5 }
        val shuffle = shown<SongsFragment>().binding.shuffleButton
        assertTrue(shuffle.isShown)
        tap(shuffle)
        // Index 2 of each fixture entry is the title; both sides are sorted because the queue
        // starts from a random song.
        assertEquals(MediaFixture.songs.map { it[2] }.sorted(), queue().sorted())
        assertTrue(service.position >= 0 && service.isPlaying())
    }

    private fun playlistsList(): RecyclerView {
        tab(3)
        return shown<PlaylistsFragment>().binding.recyclerView
    }

    /** Types name into the open playlist-name dialog and taps its positive button. */
    private fun enterPlaylistName(name: String) {
        // Sets the text straight on the dialog's input instead of typing it key by key.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.playlist_name_input).text = name
        tap(dialogButton(AlertDialog.BUTTON_POSITIVE))
    }

    @Test
    fun aPlaylistIsCreatedFromThePlaylistsTabRenamedAndDeleted() {
        start()
        val playlists = playlistsList()
        val create = shown<PlaylistsFragment>().binding.createNewPlayList
        assertTrue(create.isShown)
        tap(create)
        // an empty name keeps the dialog open with an error, and makes no playlist
        enterPlaylistName("")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Playlist name can't be empty", dialog.findViewById<TextView>(R.id.playlist_name_input).error.toString())
        enterPlaylistName("Road Trip")
        // Rename goes through the row's options sheet and reuses the same name dialog.
        tap(row(playlists, "Road Trip").findViewById(R.id.menu))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rename))
        enterPlaylistName("Evening")
        tap(row(playlists, "Evening").findViewById(R.id.menu))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete))
        // Delete asks for confirmation in a second dialog, which the positive button accepts.
        tap(dialogButton(AlertDialog.BUTTON_POSITIVE))
        // An empty list also shows that the rename replaced the entry rather than adding one.
        idleUntil { titles(playlists).isEmpty() }
    }

    @Test
    fun aPlaylistIsFilledFromTheSongOptionsReorderedByItsHandleAndPlayedFromItsHeader() {
        start()
        for (title in listOf("Neon Streets", "Dawn Chorus", "Morning Light")) {
            // The songs list is reopened on each round, since the previous round left the playlist
            // dialogs on top.
            songOption(songsList(), title, R.id.addToPlayList)
            // the first entry of the dialog creates a new playlist, the others add to one
            val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.playlist_recyclerview)
            if (title == "Neon Streets") {
                tap(rowAt(choices, 0)!!)
                enterPlaylistName("Mix")
            } else {
                tap(row(choices, "Mix"))
            }
        }
        tap(row(playlistsList(), "Mix"))
        assertEquals(R.id.playlistDetailsFragment, activity.navController.currentDestination!!.id)
        val songs = shown<PlaylistDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Songs are listed in the order they were added.
        idleUntil { titles(songs) == listOf("Neon Streets", "Dawn Chorus", "Morning Light") }

        // drag the last song by its handle above the first
        val from = row(songs, "Morning Light")
        val to = row(songs, "Neon Streets")
        val handle = from.findViewById<View>(R.id.dragView)
        // The touch point is the centre of the drag handle in the list's coordinates: the row's
        // offset within the list plus the handle's left/top and half its size.
        val x = (from.left + handle.left + handle.width / 2).toFloat()
        var y = (from.top + handle.top + handle.height / 2).toFloat()
        // one frame after each event (the drag's auto-scroll runs every frame until the drop)
        fun touch(action: Int) {
            songs.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
            // runOneTask runs a single queued main-looper task, so exactly one frame passes per
            // event.
            shadowOf(android.os.Looper.getMainLooper()).runOneTask()
        }
        touch(MotionEvent.ACTION_DOWN)
        // The drop point is a third of the way down the target row, above its middle, so the
        // dragged row passes it.
        val top = (to.top + to.height / 3).toFloat()
        // Moves up 8 px per event, so the drag sees a gradual movement rather than a jump.
        while (y > top) { y -= 8; touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        idle()
        assertEquals(listOf("Morning Light", "Neon Streets", "Dawn Chorus"), titles(songs))

        // The row at adapter position 0 carries the playAction that plays the playlist from its
        // start.
        tap(rowAt(songs, 0)!!.findViewById(R.id.playAction))
        assertEquals(listOf("Morning Light", "Neon Streets", "Dawn Chorus"), queue())
        assertEquals("Morning Light", playing())
    }

    @Test
    fun aPlayedSongIsRecentlyPlayedAndAFavouriteSongIsListedInTheFavouritesPlaylist() {
        start()
        tap(row(songsList(), "Dawn Chorus"))
        assertEquals("Dawn Chorus", playing())
        // The favourite button is looked up on the activity, so it marks the song that is now
        // playing.
        val favourite = activity.findViewById<View>(R.id.favouriteButton)
        tap(favourite)
        val names = listOf(app.getString(R.string.favorites), app.getString(R.string.recent))
        for (name in names) {
            val playlists = playlistsList()
            // After one song has played and been marked favourite, exactly these two playlists are
            // expected.
            idleUntil { titles(playlists).sorted() == names.sorted() }
            tap(row(playlists, name))
            val songs = shown<PlaylistDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // the songs that followed while the test ran are recently played too
            idleUntil { if (name == names[0]) titles(songs) == listOf("Dawn Chorus") else "Dawn Chorus" in titles(songs) }
            // Back returns to the tabs, so the next round can open the other playlist.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    @Test
    fun theSongOptionsShareTheFileAskToWriteSettingsForARingtoneAndDeleteTheSong() {
        start()
        val songs = songsList()
        songOption(songs, "Morning Light", R.id.share)
        // The share intent is wrapped in a chooser; the started activity carries the real SEND
        // intent as EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // Resolving the stream URI's _data column shows that the share points at the fixture's
        // file.
        app.contentResolver.query(stream, arrayOf("_data"), null, null, null)!!.use {
            assertTrue(it.moveToFirst() && it.getString(0).endsWith("/morning_light.mp3"))
        }

        // "Set as ringtone" asks for the write-settings permission, and sets the ringtone once it is granted
        fun writeSettings(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, mode)
        // With the operation refused, the option shows a dialog whose positive button opens the
        // manage-write-settings screen.
        writeSettings(AppOpsManager.MODE_ERRORED)
        songOption(songs, "Morning Light", R.id.setAsRingtone)
        tap(dialogButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        writeSettings(AppOpsManager.MODE_ALLOWED)
        songOption(songs, "Morning Light", R.id.setAsRingtone)
        // Once allowed, the ringtone is set directly, to the same content URI the share used.
        assertEquals(stream.toString(), Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))

        // delete asks through the system's prompt: refused, the song stays; once granted it leaves the media store and the lists
        fun longRoadsInTheStore() = app.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "title=?", arrayOf("Long Roads"), null)!!.use { it.count }
        songOption(songs, "Long Roads", R.id.delete)
        // The delete launches a system IntentSender request; dispatching RESULT_CANCELED under its
        // request code plays a refusal.
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, android.app.Activity.RESULT_CANCELED, null)
        idle(2)
        assertTrue("Long Roads" in titles(songs))
        assertEquals(1, longRoadsInTheStore())
        songOption(songs, "Long Roads", R.id.delete)
        val prompt = shadowOf(activity).lastIntentSenderRequest
        // The same request answered with RESULT_OK lets the delete go ahead.
        activity.activityResultRegistry.dispatchResult(prompt.requestCode, android.app.Activity.RESULT_OK, null)
        idleUntil { "Long Roads" !in titles(songs) }
        tab(1)
        // "Long Roads" was the only song of its album, so the album leaves the Albums tab too; the
        // two albums left are listed alphabetically.
        idleUntil { titles(shown<AlbumsFragment>().binding.recyclerView) == listOf("City Lights", "First Rays") }
        assertEquals(0, longRoadsInTheStore())
    }

    @Test
    fun theSortSheetOfTheSongsTabOrdersTheListByEachKey() {
        start()
        // distinct dates, in an order of their own
        listOf("Neon Streets", "Morning Light", "Last Train", "Dawn Chorus", "Long Roads").forEachIndexed { i, title ->
            app.contentResolver.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put("date_modified", 1_700_000_000L + i) }, "title=?", arrayOf(title))
        }
        val fixture = MediaFixture.songs.map { (artist, album, title) -> title to listOf(artist, album) }.toMap()
        // MediaFixture writes 115 + 40 * i frames per song, so both duration and size grow with
        // fixture order. For example, "Morning Light" gets 115 frames and "Last Train" 275.
        val order = MediaFixture.songs.map { it[2] }
        val keys = mapOf<Int, (String) -> String>(
            R.string.lists_sort_date to { "" + listOf("Neon Streets", "Morning Light", "Last Train", "Dawn Chorus", "Long Roads").indexOf(it) },
            R.string.lists_sort_duration to { "" + order.indexOf(it) },
            R.string.lists_sort_size to { "" + order.indexOf(it) },
            R.string.lists_sort_title to { it },
            R.string.lists_sort_artist to { fixture[it]!![0] },
            R.string.lists_sort_album to { fixture[it]!![1] })
        val songs = songsList()
        // Six keys in two directions: 12 sorts, each checked on the same list.
        for ((name, key) in keys) {
            for (ascending in listOf(true, false)) {
                tap(shown<SongsFragment>().binding.sortingOrderButton)
                val sheet = ShadowDialog.getLatestDialog()
                // The sheet's key rows show their label in item_sort_b2, which is how the row is
                // found.
                tap(row(sheet.findViewById(R.id.recyclerView_sorting), app.getString(name), R.id.item_sort_b2))
                tap(sheet.findViewById(if (ascending) R.id.btn_ascending else R.id.btn_descending))
                // The sheet is closed by hand so the next round opens a fresh one.
                sheet.dismiss()
                idle()
                val shown = titles(songs)
                // sortedBy is stable, so songs with equal keys, such as the three by "Aurora
                // Lane", keep the order shown; only the key's order is checked, not a secondary
                // one.
                val sorted = if (ascending) shown.sortedBy(key) else shown.sortedByDescending(key)
                assertEquals("${app.getString(name)} ascending=$ascending", sorted, shown)
                // Every sort must keep all five songs.
                assertEquals(5, shown.size)
            }
        }
    }
}
