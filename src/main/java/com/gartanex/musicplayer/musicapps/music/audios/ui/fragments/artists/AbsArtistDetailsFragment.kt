/*
 * Base screen for an artist's details: subclasses supply the view model, and this class lists the
 * artist's songs, loading them twenty at a time as the user scrolls. onViewCreated binds the
 * layout, registers the view model with the activity's listeners (removed again in onDestroyView),
 * hides the mini player and wires the play and shuffle buttons. The artist LiveData sets songs and
 * the first page, and the scroll listener appends later pages from that same list. Playback-state
 * updates make the adapter animate the current song while the fragment is attached.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment
import com.gartanex.musicplayer.musicapps.music.databinding.FragmentArtistDetailsBinding
import app.albumdetails.MusicServiceFragmentCallback
import app.artistdetails.ArtistDetailsClickListener
import listeners.ItemClickListener
import events.ObserverHolder
import music.remote.MusicPlayerRemote
import scroll.LoadMoreScrollListener
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.SongAdapter

abstract class AbsArtistDetailsFragment : AbsMusicServiceFragment(R.layout.fragment_artist_details),
    ItemClickListener {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: FragmentArtistDetailsBinding? = null
    private lateinit var songAdapter: SongAdapter
    abstract fun artistViewModel(): ArtistDetailsViewModel

    /**
     * Start of the page most recently appended; loadedCount is its exclusive end and can exceed
     * songs.size when the artist has fewer than one page of songs.
     */
    private var previousCount = 0
    private var loadedCount = 0
    /**
     * The artist's full song list; loadedSongs holds the prefix currently handed to the adapter.
     */
    var songs: List<Song> = ArrayList()
    private val loadedSongs = ArrayList<Song>()
    private val pageSize = 20

    fun onDataChanged() {
        songAdapter.notifyDataSetChanged()
    }


    override fun onAlbumClick(id: Long, view: View) {
        findNavController().navigate(R.id.albumDetailsFragment,
            bundleOf("extra_album_id" to id),
            null,
            FragmentNavigatorExtras(view to id.toString()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in onViewCreated, and drops the binding because its views
        // are gone.
        mainActivity().listeners.remove(artistViewModel())
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentArtistDetailsBinding.bind(view)
        val activity = mainActivity()
        activity.listeners.add(artistViewModel())
        activity.setSupportActionBar(binding!!.toolbar)
        activity.findViewById<View>(R.id.miniPlayerFrame)?.visibility = View.GONE
        binding!!.toolbar.title = getString(R.string.artists)

        // The adapter starts empty and is filled by the artist observer below.
        songAdapter = SongAdapter(requireActivity(), ArrayList(), MusicServiceFragmentCallback(this, 1))
        binding!!.fragmentArtistContent.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Appends the next page of songs when the end of the list is reached.
            addOnScrollListener(LoadMoreScrollListener(this) {
                previousCount = loadedCount
                // Only runs while songs remain unloaded. With 45 songs: the first scroll appends
                // songs 20 to 39 (loadedCount 40), the next clamps loadedCount to 45 and appends
                // 40 to 44, and later scrolls do nothing.
                if(songs.size > loadedSongs.toList().size){
                    loadedCount += pageSize
                    if (songs.size > loadedCount) {
                        loadedSongs.addAll(songs.subList(previousCount, loadedCount).toList())
                        songAdapter.updateSongs(
                            MusicPlayerRemote.currentSong.id,
                            loadedSongs.toList()
                        )
                    } else {
                        // Last, partial page: clamping to the list size keeps subList in range.
                        loadedCount = songs.size
                        loadedSongs.addAll(songs.subList(previousCount, loadedCount).toList())
                        songAdapter.updateSongs(
                            MusicPlayerRemote.currentSong.id,
                            loadedSongs.toList()
                        )
                    }
                }

            })
            adapter = songAdapter
        }

        artistViewModel().artistLiveData.observe(viewLifecycleOwner) { artist ->
            songs = artist.songs
            // Widens the window by one page and rebuilds loadedSongs from the start, so on the
            // first emission the adapter gets at most the first 20 songs.
            loadedCount += pageSize
            loadedSongs.clear()
            loadedSongs.addAll(songs.take(loadedCount))
            // A copy of loadedSongs is passed, so later appends do not change the list the adapter
            // holds.
            songAdapter.updateSongs(MusicPlayerRemote.currentSong.id, loadedSongs.toList())
        }

        // The trailing number tells the shared click listener which of the two buttons it serves.
        binding!!.fragmentArtistContent.playAction.setOnClickListener(ArtistDetailsClickListener(this, 0))
        binding!!.fragmentArtistContent.shuffleAction.setOnClickListener(
            ArtistDetailsClickListener(
                this,
                1
            )
        )
        ObserverHolder.playbackState.observe(viewLifecycleOwner, {
            if (it){
                // isAdded guards against updates that arrive while the fragment is detached from
                // its activity.
                if (isAdded){
                    songAdapter.setPlayPauseAnimation(MusicPlayerRemote.currentSong.id)
                }
            }
        })
    }

    companion object {
        const val NO_POSITION = 0
    }
}
