/*
 * Shows one album's songs as a list that grows a page at a time. onViewCreated binds the layout by
 * hand, then sets up the toolbar, the adapter and the buttons. The view model is built from the
 * navigation argument's album id, and each album it emits replaces `songs` and fills the list's
 * first page. Scrolling calls loadMore, which copies the next `pageSize` songs from `songs` into
 * `loadedSongs`. Play, shuffle and row taps always queue the whole `songs` list, including songs
 * not yet shown.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.SongAdapter
import app.albumdetails.AlbumDetailsFragmentArgs
import services.MusicServiceCallback
import app.databinding.DualViewBinding
import app.databinding.FragmentAlbumContentBinding
import app.lifecycle.Refreshable
import events.ObserverHolder
import scroll.LoadMoreScrollListener
import music.remote.MusicPlayerRemote
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.random.Random

class AlbumDetailsFragment :
    AbsMusicServiceFragment(R.layout.fragment_album_details), Refreshable {
    private var _binding: DualViewBinding? = null
    /**
     * Valid only from the assignment in onViewCreated until onDestroyView; using it outside that
     * span throws.
     */
    private val binding get() = _binding!!

    private val navArgsDelegate: NavArgsLazy<AlbumDetailsFragmentArgs> =
        navArgs()
    /**
     * The navigation arguments are read only when the view model is first used, and its album id
     * is handed to the view model's constructor.
     */
    private val detailsViewModel: AlbumDetailsViewModel by viewModel {
        parametersOf(
            navArgsDelegate.value.albumId
        )
    }

    private lateinit var simpleSongAdapter: SongAdapter
    /**
     * `songs` is the full album; `loadedSongs` is the prefix of it that the adapter shows.
     */
    private var songs: List<Song> = ArrayList()
    private val loadedSongs = ArrayList<Song>()
    private val pageSize = 20
    /**
     * `previousOffset` is where the page being added starts, and `currentOffset` is the exclusive
     * end of the loaded prefix.
     */
    private var previousOffset = INITIAL_OFFSET
    private var currentOffset = INITIAL_OFFSET

    /**
     * Redraws every row without changing the adapter's list.
     */
    override fun refreshAdapter() {
        simpleSongAdapter.notifyDataSetChanged()
    }

    override fun navigateToAlbum(albumId: Long, views: View) {
        // The shared view's transition name is the album id as a string, and the same id goes into
        // the bundle as "extra_album_id".
        val extras = FragmentNavigatorExtras(views to albumId.toString())
        findNavController().navigate(
            R.id.albumDetailsFragment,
            bundleOf("extra_album_id" to albumId), null, extras
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the `listeners.add` in setUpToolBar; when `serviceActivity` is null, nothing is
        // removed.
        serviceActivity?.listeners?.remove(detailsViewModel)
    }

    private fun setUpToolBar() {
        requireMainActivity().apply {
            listeners.add(detailsViewModel)
            setSupportActionBar(this@AlbumDetailsFragment.binding.firstChild as MaterialToolbar)
            // The mini player is hidden while this screen is shown.
            findViewById<View>(R.id.miniPlayerFrame)?.visibility = View.GONE
        }
        (binding.firstChild as MaterialToolbar).title = getString(R.string.albums)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the destroyed
        // views.
        _binding = null
    }

    private fun setupRecyclerView() {
        simpleSongAdapter = SongAdapter(requireActivity() as AppCompatActivity,
            ArrayList(),
            object : MusicServiceCallback {
                override fun playSongAt(position: Int) {
                    // Rows map one-to-one onto `songs` because `loadedSongs` is always a prefix of
                    // it.
                    MusicPlayerRemote.openQueue(songs, position, true)
                }

            })

        ((binding.data as FragmentAlbumContentBinding).recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = simpleSongAdapter
            addOnScrollListener(LoadMoreScrollListener(recyclerView = this) {
                loadMore()
            })
        }
    }


    /**
     * With 45 songs and 20 already loaded, the first call adds songs 20 to 40. The second call
     * sees that 60 is not below 45, so it clamps `currentOffset` to 45 and adds songs 40 to 45.
     * After that, both lists have 45 songs and calls do nothing.
     */
    private fun loadMore() {
        Log.d("MyTag", "setupRecyclerView: loading more")
        previousOffset = currentOffset

        if(songs.size > loadedSongs.toMutableList().size){
            currentOffset += pageSize

            if (songs.size > currentOffset)
                loadedSongs.addAll(
                    songs.subList(previousOffset, currentOffset).toMutableList()
                )
            else {
                currentOffset = songs.size
                loadedSongs.addAll(
                    songs.subList(previousOffset, currentOffset).toMutableList()
                )
            }

            // The adapter receives a copy together with the current song's id, so later appends to
            // `loadedSongs` don't touch the adapter's list.
            simpleSongAdapter.updateSongs(MusicPlayerRemote.currentSong.id, loadedSongs.toMutableList())
        }

    }

    /**
     * Each emission moves `currentOffset` one page forward from its current value instead of
     * resetting it. The first album therefore shows up to 20 songs, and a reload keeps the pages
     * already loaded plus one more. take() stops at the list's end even when `currentOffset` goes
     * past it.
     */
    private fun createObserverToObserveAlbumsLiveData() {
        detailsViewModel.albumLiveData.observe(viewLifecycleOwner) { album ->
            println("observer Calling or not")
            Log.d("onViewCreated: ", "observer Calling or not ${album.songs.size}")
            songs = album.songs

            currentOffset += pageSize
            loadedSongs.clear()
            loadedSongs.addAll(songs.take(currentOffset))

            simpleSongAdapter.updateSongs(MusicPlayerRemote.currentSong.id, loadedSongs.toMutableList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the layout's views, failing with the id of the first missing one
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each view is looked up by id, and the first missing one throws a NullPointerException
        // that names it.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
            ?: throw missingView(view, R.id.appBarLayout)
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.fragment_album_content)
            ?: throw missingView(view, R.id.fragment_album_content)
        // These ids are searched only inside the content view.
        val playAction = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.playAction)
            ?: throw missingView(contentView, R.id.playAction)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(contentView, R.id.progressBar)
            ?: throw missingView(contentView, R.id.progressBar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.recyclerView)
            ?: throw missingView(contentView, R.id.recyclerView)
        val shuffleAction = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.shuffleAction)
            ?: throw missingView(contentView, R.id.shuffleAction)
        val songTitle = ViewBindings.findChildViewById<MaterialTextView>(contentView, R.id.songTitle)
            ?: throw missingView(contentView, R.id.songTitle)
        val content = FragmentAlbumContentBinding(
            contentView as ConstraintLayout, playAction, progressBar, recyclerView, shuffleAction, songTitle
        )
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
            ?: throw missingView(view, R.id.toolbar_container)
        // This must come before setUpToolBar and setupRecyclerView, since both read `binding`.
        _binding = DualViewBinding(view as CoordinatorLayout, appBarLayout, content, toolbar, toolbarContainer, 0)

        setUpToolBar()

        // The adapter must exist before the observers below run, because they call the lateinit
        // `simpleSongAdapter`.
        setupRecyclerView()

        ((binding.data as FragmentAlbumContentBinding).playAction as MaterialButton).setOnClickListener {
            // Starts from the first song of the whole album, even if only part of it is listed.
            MusicPlayerRemote.openQueue(
                songs, 0, true
            )
        }

        ((binding.data as FragmentAlbumContentBinding).shuffleAction as MaterialButton).setOnClickListener {
            // Random.nextInt(0) throws, so an empty album is skipped.
            if (songs.isEmpty()) return@setOnClickListener
            MusicPlayerRemote.openQueue(
                songs, Random.nextInt(songs.size), true
            )
        }

        createObserverToObserveAlbumsLiveData()

        // Only a change to playing animates the current song's row, and only while the fragment is
        // attached.
        ObserverHolder.playbackState.observe(viewLifecycleOwner) { playing ->
            if (playing && isAdded)
                simpleSongAdapter.setPlayPauseAnimation(MusicPlayerRemote.currentSong.id)
        }
    }

    companion object {
        private const val INITIAL_OFFSET = 0
    }
}
