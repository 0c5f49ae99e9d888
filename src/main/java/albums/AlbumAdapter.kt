/*
 * Binds a list of nullable albums to rows inflated from item_list and hides placeholder entries. A
 * tapped row sends its album id and cover view to the ItemClickListener. The list is a public var
 * that both binding and clicks read, so the owner must notify the adapter after replacing it.
 */
package albums

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Album
import listeners.ItemClickListener
import songs.artwork

/**
 * The albums tab's rows: title, artist and song count with the first song's cover. A null entry or
 * [Album.emptyAdAlbum] (the ad slot the albums tab puts first) takes no room.
 */
class AlbumAdapter(
    val activity: FragmentActivity,
    var albums: List<Album?>,
    val listener: ItemClickListener
) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.title)
        val text: TextView? = view.findViewById(R.id.text)
        val text2: TextView? = view.findViewById(R.id.text2)
        val image: ImageView? = view.findViewById(R.id.image)
        val menu: View? = view.findViewById(R.id.menu)
        val animationView: View? = view.findViewById(R.id.animationView)

        init {
            // bindingAdapterPosition is NO_POSITION (-1) while a row is being removed. getOrNull
            // then returns null, as it does for a null entry, so the tap is dropped. The cover
            // view is passed when the layout has one, so a shared-element transition can use it.
            view.setOnClickListener {
                val album = albums.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                listener.onAlbumClick(album.id, image ?: view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val album = albums[position]
        val isAlbum = album != null && album.id != Album.emptyAdAlbum.id
        holder.itemView.visibility = if (isAlbum) View.VISIBLE else View.GONE
        // The height is zeroed as well as hidden, so a placeholder row takes no space. It is set
        // back to WRAP_CONTENT when a recycled holder later binds a real album.
        holder.itemView.layoutParams = holder.itemView.layoutParams?.apply {
            height = if (isAlbum) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
        if (album == null || !isAlbum) return
        holder.menu?.visibility = View.GONE
        holder.animationView?.visibility = View.GONE
        holder.title?.text = album.title
        holder.text?.text = album.albumArtist ?: album.artistName
        holder.text2?.text = activity.resources.getQuantityString(R.plurals.lists_song_count, album.songCount, album.songCount)
        holder.image?.let { image ->
            image.transitionName = album.id.toString()
            Glide.with(activity)
                .load(album.safeGetFirstSong().artwork)
                .placeholder(R.drawable.default_album_art)
                .error(R.drawable.default_album_art)
                .into(image)
        }
    }

    override fun getItemCount(): Int = albums.size
}
