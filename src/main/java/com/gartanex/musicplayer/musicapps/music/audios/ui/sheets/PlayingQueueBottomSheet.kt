/*
 * Shows the music service's playing queue in a list and keeps that list in step with the service.
 * The adapter is built in onViewCreated from a snapshot of MusicPlayerRemote.queue. A tap passes
 * its row position to MusicPlayerRemote.openQueue with the live queue. Queue-change and
 * track-change callbacks both feed the current queue and current song id back into the same
 * adapter.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.sheets

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.SongAdapter
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment
import com.gartanex.musicplayer.musicapps.music.databinding.FragmentPlayingQueueBottomSheetBinding
import app.ui.listeners.BottomSheetStateListener
import music.remote.MusicPlayerRemote
import services.MusicServiceCallback

/** The playing queue: its songs in play order, the playing one marked; a tap plays that row. */
class PlayingQueueBottomSheet : AbsMusicServiceFragment(R.layout.fragment_playing_queue_bottom_sheet) {
    /**
     * Stays null until onViewCreated, so the safe call in onServiceQueueChanged ignores service
     * callbacks that arrive before the view exists.
     */
    private var queueAdapter: SongAdapter? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Created on first access only; onDestroy reaches it only after the behavior has been
     * initialised.
     */
    private val bottomSheetCallbackList by lazy { BottomSheetStateListener() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPlayingQueueBottomSheetBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The behavior is only set once the sheet is attached to a layout
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallbackList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("PlayingQueueBottomSheet", "onViewCreated: ")
        // Row positions are the ids: a song added to the queue twice has two rows.
        queueAdapter = object : SongAdapter(requireActivity(), ArrayList(MusicPlayerRemote.queue), object : MusicServiceCallback {
            // The tapped position indexes the live remote queue, not the adapter's snapshot, so
            // the two must hold the same order; updateSongs on every queue change keeps them
            // aligned.
            override fun playSongAt(position: Int) = MusicPlayerRemote.openQueue(position, MusicPlayerRemote.queue, true)
        }) {
            override fun getItemId(i: Int): Long = i.toLong()
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = queueAdapter
        }
    }

    override fun onServiceQueueChanged() {
        // Passing the current song id lets the adapter mark the playing row while it replaces its
        // rows with the new queue.
        queueAdapter?.updateSongs(MusicPlayerRemote.currentSong.id, MusicPlayerRemote.queue)
    }

    /**
     * A new current song moves the playing marker, so the same refresh is reused.
     */
    override fun onPlayingMetaChanged() = onServiceQueueChanged()
}
