/*
 * Shows albums from the albums view model in a linear list, with a placeholder entry inserted at
 * AD_POSITION ahead of the real albums. Each resume asks the view model to reload albums, and the
 * LiveData observer registered in onViewCreated then swaps the adapter's list and redraws it.
 * Tapping an album navigates to the album details screen with a shared-element transition.
 * Create-playlist and sort controls are turned off for this list.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import albums.AlbumAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsRecyclerViewFragment
import listeners.ItemClickListener
import music.remote.MusicPlayerRemote

class AlbumsFragment : AbsRecyclerViewFragment<AlbumAdapter, LinearLayoutManager>(), ItemClickListener {
    override fun showsCreatePlaylistButton() = false

    override fun showsSortControls() = false

    override fun getEmptyMessageResId(): Int
        = R.string.no_albums

    override fun onAdapterDataChanged() {
        albumsViewModel().albumsLiveData.value?.let { albums ->
            MusicPlayerRemote.seekTo(AD_POSITION)
            MusicPlayerRemote.openQueue(AD_POSITION, albums.toMutableList()
                .also { shuffled -> shuffled.shuffle() }
                .flatMap { album -> album.songs }.toMutableList(), true)
        }
    }

    override fun createLayoutManager() = LinearLayoutManager(requireContext())

    override fun createAdapter(): AlbumAdapter {
        // Reuses the current adapter's albums when an adapter already exists, so a recreated
        // adapter keeps the list already shown; otherwise it starts empty until the observer fills
        // it.
        val dataSet = if (adapter == null) ArrayList() else adapter!!.albums
        return AlbumAdapter(requireActivity(), dataSet, this)
    }

    override fun onAlbumClick(id: Long, view: View) {
        // The tapped view is shared under the album id as its transition name, and the id also
        // goes to the destination as the extra_album_id argument.
        findNavController().navigate(R.id.albumDetailsFragment,
            bundleOf("extra_album_id" to id),
            null,
            FragmentNavigatorExtras(view to id.toString()))
        // Clears the reenter transition so none runs when this fragment comes back into view.
        reenterTransition = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = mainActivity()
        // Analytics failures must not break the screen.
        try {
            val params = Bundle()
            params.putString("ALBUM_SCREEN", "ALBUM_SCREEN")
            FirebaseAnalytics.getInstance(activity).logEvent("ALBUM_SCREEN", params)
        } catch (e: Exception) {
        }


        // Runs on each new album list, including the one produced by the reload in onResume.
        albumsViewModel().albumsLiveData.observe(viewLifecycleOwner) { albums ->
            if (albums.isNotEmpty()) {
                // The first slot holds a placeholder entry used for the ad.
                val albumsWithAd: MutableList<Album?> = ArrayList<Album?>()
                albumsWithAd.addAll(albums)
                // For albums [A, B] the adapter receives [emptyAdAlbum, A, B]; an empty result
                // takes the else branch, so a lone placeholder is never shown.
                albumsWithAd.add(AD_POSITION, Album.emptyAdAlbum)
                // The swap only happens when both the adapter and its current list are non-null,
                // which holds once createAdapter has run.
                adapter?.albums?.apply {
                    adapter?.albums = albumsWithAd
                    adapter?.notifyDataSetChanged()
                }

            } else {
                adapter?.albums?.apply {
                    adapter?.albums = emptyList()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Requests fresh albums every time the screen resumes; the result reaches the adapter
        // through the observer set up in onViewCreated.
        albumsViewModel().reload(ReloadType.Albums)
    }

    companion object {
        const val AD_POSITION = 0
    }
}
