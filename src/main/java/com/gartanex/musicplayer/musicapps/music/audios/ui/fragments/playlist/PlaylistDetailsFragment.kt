/*
 * Shows one playlist's songs in a drag-reorderable list and keeps the list in step with the Room
 * database. The playlist comes from navigation arguments, which also seed the Koin view model.
 * onViewCreated sets up the toolbar, wraps the adapter for drag and drop, and observes two
 * invalidation-tracker LiveData queries. The first reloads the songs whenever SongEntity changes;
 * the second pops back once the playlist row no longer exists. The fields set in onViewCreated are
 * read again in onPause, which saves the adapter's songs against the playlist entity.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.playlist

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.OrderAblePlaylistSongAdapter
import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.RoomRepository
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment
import converters.asSong
import dao.DaoQueryCallable
import dao.PlaylistDaoImpl
import app.databinding.ToolbarLayoutBinding
import details.PlaylistDetailsFragmentArgs
import details.PlaylistDetailsViewModel
import events.ObserverHolder
import androidx.activity.addCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import music.remote.MusicPlayerRemote
import androidx.room.RoomSQLiteQuery as SqlQuery

class PlaylistDetailsFragment : AbsMusicServiceFragment(R.layout.fragment_playlist_detail) {
    private var binding: ToolbarLayoutBinding? = null
    /**
     * Lateinit and assigned in onViewCreated, so onPause depends on the view having been created
     * first.
     */
    private lateinit var playlist: PlaylistWithSongs
    private lateinit var playlistSongAdapter: OrderAblePlaylistSongAdapter
    private val args: PlaylistDetailsFragmentArgs by navArgs()

    /**
     * Koin builds the view model with the same navigation playlist; its playlist id drives both
     * database queries below.
     */
    private val playlistViewModel: PlaylistDetailsViewModel by viewModel {
        parametersOf(args.extraPlaylist)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Container transform used as the shared-element enter transition, drawn inside
        // fragment_container with no scrim.
        sharedElementEnterTransition = MaterialContainerTransform(requireContext(), true).apply {
            setDrawingViewId(R.id.fragment_container)
            scrimColor = Color.TRANSPARENT
            // Resolves the theme's colorSurface for the container colors. getColor returns -1 when
            // the attribute is undefined, and an exception leaves black in place.
            val typedArray = requireContext().theme.obtainStyledAttributes(
                intArrayOf(com.google.android.material.R.attr.colorSurface)
            )
            var surfaceColor = Color.BLACK
            try {
                surfaceColor = typedArray.getColor(0, -1)
            } catch (e: Exception) {
                // Falls back to black when the attribute cannot be resolved
            }
            // The typed array is recycled right after reading and must not be used after this.
            typedArray.recycle()
            setAllContainerColors(surfaceColor)
            setPathMotion(MaterialArcMotion())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Runs before super.onPause so the adapter's current song order is handed to saveSongs on
        // every pause.
        playlistSongAdapter.saveSongs(playlist.playlistEntity)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ToolbarLayoutBinding.bind(view)
        // Z-axis shared-axis motion: forward on enter for this view, backward on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            addTarget(view)
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        val activity = mainActivity()
        activity.setSupportActionBar(binding!!.toolbar)
        activity.setTitle(activity.getString(R.string.playlists))
        activity.getBottomNavigationView().visibility = View.GONE
        val callback = requireActivity().onBackPressedDispatcher
        // While the view is alive, back pops the navigation back stack.
        callback.addCallback(viewLifecycleOwner) { NavHostFragment.findNavController(this@PlaylistDetailsFragment).popBackStack() }
        // Shared-element transitions match views by this name.
        binding!!.coordinator.setTransitionName("playlist")

        playlist = args.extraPlaylist

        binding!!.toolbar.title = playlist.playlistEntity.playlistName

        // Starts empty and is filled by the SongEntity observer below.
        playlistSongAdapter = OrderAblePlaylistSongAdapter(requireActivity(), arrayListOf())

        val recyclerViewDragDropManager = RecyclerViewDragDropManager()

        val animator = DraggableItemAnimator()

        // The drag manager wraps the adapter, and the wrapped adapter, not the original, is set on
        // the RecyclerView, so drag events reach playlistSongAdapter.
        val wrappedAdapter =
            recyclerViewDragDropManager.createWrappedAdapter(playlistSongAdapter)

        binding!!.recyclerView.itemAnimator = animator

        recyclerViewDragDropManager.attachRecyclerView(
            binding!!.recyclerView
        )

        val layoutManager = LinearLayoutManager(requireContext())


        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = wrappedAdapter

        // Only full data-set changes (onChanged) trigger checkIsEmpty; range insert, remove and
        // move notifications do not.
        playlistSongAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() = checkIsEmpty() })

        val songsPlaylistId = playlistViewModel.playlist.playlistEntity.playlistId
        val songsDao = (playlistViewModel.repository.roomRepository as RoomRepository).playlistDao as PlaylistDaoImpl
        // Selects this playlist's songs in ascending song_key order; the 1 is the number of bind
        // arguments.
        val songsQuery = SqlQuery.acquire(
            "SELECT * FROM SongEntity WHERE playlist_creator_id = ? ORDER BY song_key asc",
            1
        )
        songsQuery.bindLong(1, songsPlaylistId)
        // The invalidation tracker reruns the query each time SongEntity is written and delivers
        // the result while the view lifecycle is active.
        songsDao.database.invalidationTracker
            .createLiveData(arrayOf("SongEntity"), DaoQueryCallable<List<com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity>?>(songsDao, songsQuery, 3))
            .observe(viewLifecycleOwner) {
                val songs = it.asSong()
                // The indicator hides on the first result, including an empty one.
                binding!!.progressIndicator.hide()
                // An empty result clears the list too; checkIsEmpty then shows the empty message.
                playlistSongAdapter.updateSongs(MusicPlayerRemote.currentSong.id, songs)
            }

        val existencePlaylistId = playlistViewModel.playlist.playlistEntity.playlistId
        val existenceDao = (playlistViewModel.repository.roomRepository as RoomRepository).playlistDao as PlaylistDaoImpl
        // EXISTS gives a single true or false, so deleting the playlist row turns the result
        // false.
        val existenceQuery = SqlQuery.acquire(
            "SELECT EXISTS(SELECT * FROM PlaylistEntity WHERE playlist_id = ?)",
            1
        )
        existenceQuery.bindLong(1, existencePlaylistId)
        existenceDao.database.invalidationTracker
            .createLiveData(arrayOf("PlaylistEntity"), DaoQueryCallable<Boolean?>(existenceDao, existenceQuery, 4))
            .observe(viewLifecycleOwner) {
                if (!it) {
                    // Leaves the screen once the playlist has been deleted elsewhere.
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }

        val materialShapeDrawable =
            MaterialShapeDrawable.createWithElevationOverlay(requireContext())

        // An elevation-overlay shape drawable fills the status-bar area of the app bar.
        binding!!.appBar.statusBarForeground = materialShapeDrawable

        ObserverHolder.playbackState.observe(viewLifecycleOwner) {
            // isAdded skips the refresh when the fragment is no longer attached; otherwise every
            // visible row is rebound.
            if (it && isAdded)
                playlistSongAdapter.notifyDataSetChanged()
        }
    }

    /** The empty message shows while the playlist has no songs (the header row does not count). */
    private fun checkIsEmpty() {
        val visibility = if (playlistSongAdapter.songs.isEmpty()) View.VISIBLE else View.GONE
        // Safe calls, because the adapter observer stays registered after onDestroyView clears the
        // binding.
        binding?.emptyContainer?.visibility = visibility
        binding?.emptyText?.visibility = visibility
    }

    companion object {
        const val ZERO = 0
    }
}
