/*
 * Lists the app's playlists, fed by the playlists LiveData of the shared library view model. That
 * data is reloaded on every resume. The adapter gets this fragment so each row can call back into
 * openPlaylist for a tap and openOptions for its menu button. The observer replaces the whole list
 * and redraws all rows. Song counts come from the songs attached to each PlaylistWithSongs, so
 * they change only when the playlists are reloaded.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsRecyclerViewFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.PlaylistBottomSheet

/**
 * The playlists tab: the app's playlists with their song counts and the create-playlist button. A
 * click opens the playlist's details (nav argument extraPlaylist); the menu opens its options sheet.
 */
class PlaylistsFragment : AbsRecyclerViewFragment<PlaylistsFragment.PlaylistAdapter, LinearLayoutManager>() {

    override fun showsCreatePlaylistButton() = true

    override fun showsSortControls() = false

    override fun getEmptyMessageResId(): Int = R.string.no_playlists

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /**
     * Keeps the playlists of the current adapter if one exists, so a rebuilt adapter shows them
     * until the next LiveData value arrives.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> =
        PlaylistAdapter(adapter?.playlists ?: emptyList(), this)

    fun openPlaylist(playlist: PlaylistWithSongs) {
        // The whole PlaylistWithSongs, songs included, goes into the argument bundle; there is no
        // navigation options object here, so default animations apply.
        findNavController().navigate(R.id.playlistDetailsFragment, bundleOf("extraPlaylist" to playlist))
    }

    fun openOptions(playlist: PlaylistWithSongs) {
        val sheet = PlaylistBottomSheet()
        // The options sheet receives the playlist under the key "song".
        sheet.arguments = bundleOf("song" to playlist)
        // Shown with the child fragment manager, so the sheet belongs to this fragment rather than
        // to the activity.
        sheet.show(childFragmentManager, "PlaylistBottomSheet")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle means the observer ends with the view and is
        // registered again for each new view, so no stale view is updated.
        libraryViewModel().playlistsLiveData.observe(viewLifecycleOwner) { playlists ->
            adapter?.playlists = playlists
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes names and song counts after playlists were created,
        // renamed, emptied or deleted from another screen.
        libraryViewModel().reload(ReloadType.Playlists)
    }

    /** Rows of item_list: playlist name and song count. */
    class PlaylistAdapter(var playlists: List<PlaylistWithSongs>, val fragment: PlaylistsFragment) :
        RecyclerView.Adapter<PlaylistAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView? = view.findViewById(R.id.title)
            val text: TextView? = view.findViewById(R.id.text)
            val image: ImageView? = view.findViewById(R.id.image)

            init {
                // Only the animation is hidden; unlike artist rows, the menu stays visible and
                // opens the options sheet.
                view.findViewById<View>(R.id.animationView)?.visibility = View.GONE
                view.setOnClickListener {
                    // A tap while the row has no adapter position (-1) finds nothing through
                    // getOrNull and does nothing.
                    playlists.getOrNull(bindingAdapterPosition)?.let { fragment.openPlaylist(it) }
                }
                view.findViewById<View>(R.id.menu)?.setOnClickListener {
                    // Same position check as the row tap, so a menu press on a row being removed
                    // is ignored.
                    playlists.getOrNull(bindingAdapterPosition)?.let { fragment.openOptions(it) }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val playlist = playlists[position]
            // The count is the size of the attached song list: an empty playlist shows the plural
            // form with 0, one song the singular form.
            val count = playlist.songs.size
            holder.title?.text = playlist.playlistEntity.playlistName
            holder.text?.text = holder.itemView.resources.getQuantityString(R.plurals.lists_song_count, count, count)
            // Every playlist row shows the same placeholder image.
            holder.image?.setImageResource(R.drawable.default_album_art)
        }

        override fun getItemCount(): Int = playlists.size
    }
}
