/*
 * Lists the library's artists, fed by the artists LiveData of the shared library view model. That
 * data is reloaded on every resume, so the list is current when the screen comes back. The base
 * class builds the adapter through createAdapter, and the observer swaps in each new list and
 * redraws every row. A row tap hands the artist id and the row image to onArtistClick, which opens
 * the details screen with a shared-element transition keyed by that id.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsRecyclerViewFragment
import listeners.ArtistClickListener

/** The artists tab: one row per artist; a click opens the artist's details. */
class ArtistsFragment : AbsRecyclerViewFragment<ArtistsFragment.ArtistAdapter, LinearLayoutManager>(), ArtistClickListener {

    override fun showsCreatePlaylistButton() = false

    override fun showsSortControls() = false

    override fun getEmptyMessageResId(): Int = R.string.no_artists

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /**
     * Reuses the artists of the current adapter if one exists, so a rebuilt adapter does not start
     * empty before the next LiveData value.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> =
        ArtistAdapter(adapter?.artists ?: emptyList(), this)

    /**
     * The transition name given here is the id as text, matching the transitionName set on the row
     * image in onBindViewHolder, so the details screen can pair the two views.
     */
    override fun onArtistClick(artistId: Long, view: View) {
        findNavController().navigate(R.id.artistDetailsFragment,
            bundleOf("extra_artist_id" to artistId),
            null,
            FragmentNavigatorExtras(view to artistId.toString()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // is added again for each new view; notifyDataSetChanged redraws all rows because the
        // whole list is replaced.
        libraryViewModel().artistsLiveData.observe(viewLifecycleOwner) { artists ->
            adapter?.artists = artists
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up artists that changed while the screen was away.
        libraryViewModel().reload(ReloadType.Artists)
    }

    /** Rows of item_list: artist name, album and song counts. */
    class ArtistAdapter(var artists: List<Artist>, val listener: ArtistClickListener) :
        RecyclerView.Adapter<ArtistAdapter.ViewHolder>() {

        /**
         * Each view lookup may return null, and every later use goes through a safe call, so a row
         * layout without one of these views is simply left without it.
         */
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView? = view.findViewById(R.id.title)
            val text: TextView? = view.findViewById(R.id.text)
            val image: ImageView? = view.findViewById(R.id.image)

            init {
                // Artist rows have no overflow menu or animation, so both are hidden.
                view.findViewById<View>(R.id.menu)?.visibility = View.GONE
                view.findViewById<View>(R.id.animationView)?.visibility = View.GONE
                view.setOnClickListener {
                    // bindingAdapterPosition is -1 while the row is not bound to a position;
                    // getOrNull then gives null and the tap is ignored.
                    val artist = artists.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                    // Falls back to the whole row as the shared element when the row has no image.
                    listener.onArtistClick(artist.id, image ?: view)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val artist = artists[position]
            val resources = holder.itemView.resources
            holder.title?.text = artist.name
            // Only the song count is shown, through a quantity string: 1 song picks the singular
            // form, 12 picks the plural form with 12.
            holder.text?.text = resources.getQuantityString(R.plurals.lists_song_count, artist.songCount, artist.songCount)
            holder.image?.setImageResource(R.drawable.default_album_art)
            // Matches the transition name used in onArtistClick for this artist.
            holder.image?.transitionName = artist.id.toString()
        }

        override fun getItemCount(): Int = artists.size
    }
}
