/*
 * Shows the device's songs in a vertical list through SongAdapter, fed by the shared view model's
 * songs LiveData. Each non-empty emission is copied, gets Song.ADSong put in front, and is passed
 * to the adapter with the current song id. Playback-state emissions of true start the adapter's
 * play/pause animation for that song. onResume asks the view model to reload songs, and adapter
 * data changes ask it to refresh. A Firebase Analytics screen event is logged when the view is
 * created, and any failure there is ignored.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.songs

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.albumdetails.MusicServiceFragmentCallback

import com.google.firebase.analytics.FirebaseAnalytics
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.SongAdapter
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsRecyclerViewFragment

import music.remote.MusicPlayerRemote

import livedata.LiveDataObserver
import events.ObserverHolder

class SongsFragment : AbsRecyclerViewFragment<SongAdapter, LinearLayoutManager>() {
    override fun createAdapter(): RecyclerView.Adapter<*> {
        // When the adapter is rebuilt, the existing adapter's songs are kept so the list does not
        // go blank. On first creation the list starts empty until the songs observer fills it.
        val dataSet = if (adapter == null) {
            ArrayList<Song>()
        } else {
            adapter!!.songs
        }
        return SongAdapter(
            requireActivity(), dataSet,
            R.layout.item_list,
            MusicServiceFragmentCallback(
                this@SongsFragment,
                2
            )
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun showsCreatePlaylistButton(): Boolean {
        return false
    }

    override fun showsSortControls(): Boolean {
        return true
    }

    override fun getEmptyMessageResId(): Int
        = R.string.no_songs

    override fun onAdapterDataChanged() {
        viewModel().refresh()
    }

    /**
     * Only marks the current song in the adapter. It does nothing while no adapter exists.
     */
    fun loadData() {
        adapter?.setCurrentSongId(MusicPlayerRemote.currentSong.id)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up library changes made while the fragment was in the
        // background.
        viewModel().reload(ReloadType.Songs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = mainActivity()
        // The analytics call is wrapped so a failure cannot stop the observers below from being
        // registered.
        try {
            val b = Bundle()
            b.putString("SONGS_SCREEN", "SONGS_SCREEN")
            val mv = FirebaseAnalytics.getInstance(activity)
            mv.logEvent("SONGS_SCREEN", b)
        } catch (e: Exception) {
        }
        viewModel().songs.observe(
            viewLifecycleOwner,
            LiveDataObserver(12) { songs: List<Song> ->
                if (songs.isNotEmpty()) {
                    // A fresh list is built so that prepending Song.ADSong leaves the view model's
                    // list untouched. For example, 3 songs become 4 items, with ADSong at index 0.
                    val updatedList = ArrayList<Song>()
                    updatedList.addAll(songs)
                    updatedList.add(0, Song.ADSong)
                    adapter?.updateSongs(
                        MusicPlayerRemote.currentSong.id, updatedList
                    )
                } else {
                    // An empty emission clears the adapter and adds no ADSong entry.
                    adapter?.updateSongs(
                        MusicPlayerRemote.currentSong.id, emptyList()
                    )
                }
            })
        // The state is cast to Boolean, so a non-Boolean value would throw ClassCastException.
        // False is ignored.
        ObserverHolder.playbackState.observe(viewLifecycleOwner,
            LiveDataObserver(
                12
            ) { state: Any ->
                if (state as Boolean) {
                    // This guards against adapter work after the fragment has been detached.
                    if (isAdded) {
                        adapter?.setPlayPauseAnimation(
                            MusicPlayerRemote.currentSong.id
                        )
                    }
                }
            })
    }
}
