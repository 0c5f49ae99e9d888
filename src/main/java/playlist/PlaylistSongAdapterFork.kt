package playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.songs.ui.BaseSongItemClickHandler
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.SongAdapter
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder
import holders.SongViewHolder
import music.remote.MusicPlayerRemote
import services.MusicServiceCallback

/**
 * The song list of one playlist with a header row above it: adapter position 0 is the header and
 * position p shows songs[p - 1], so there is one row more than songs. Tapping a song row plays the
 * playlist from that song; the header's actions play or shuffle the whole playlist.
 */
open class PlaylistSongAdapterFork private constructor(
    activity: FragmentActivity,
    list: ArrayList<Song>,
    rowCallback: RowCallback
) : SongAdapter(activity, list, R.layout.item_list, rowCallback) {

    constructor(activity: FragmentActivity, list: ArrayList<Song>) : this(activity, list, RowCallback())

    init {
        rowCallback.adapter = this
    }

    override fun getItemCount(): Int = songs.size + 1

    /** The header row (view type 0) has its own layout with the play and shuffle actions. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType != 0) super.onCreateViewHolder(parent, viewType)
        else getCreateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_actions, parent, false))

    final override fun createViewHolder(view: View): RecyclerView.ViewHolder = getCreateViewHolder(view)

    /** The holder of every row, header included. */
    open fun getCreateViewHolder(view: View): SongViewHolder = BaseViewHolder(view)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder as SongViewHolder, position)

    /** Binds songs[position] into a song row; subclasses map adapter positions to song indexes. */
    open fun onBindViewHolder(holder: SongViewHolder, position: Int) = super.onBindViewHolder(holder, position)

    fun tintViews(holder: SongViewHolder, colorAttr: Int) = applyColors(holder, colorAttr)

    fun startAnimation(holder: SongViewHolder) = showAnimation(holder)

    /** Plays the playlist in its shown order from the first song. */
    fun playAll() {
        if (songs.isNotEmpty()) MusicPlayerRemote.openQueue(ArrayList(songs), 0, true)
    }

    /** Plays the playlist shuffled. */
    fun shuffleAll() {
        if (songs.isNotEmpty()) MusicPlayerRemote.playSongsShuffled(ArrayList(songs))
    }

    /**
     * A row of the playlist list. The drag handle (R.id.dragView) is optional; the drag state is
     * kept for the drag-and-drop manager, which only drags holders that carry one.
     */
    open inner class BaseViewHolder(view: View) : SongViewHolder(this@PlaylistSongAdapterFork, view),
        DraggableItemViewHolder {
        val dragView: View? = view.findViewById(R.id.dragView)

        private val dragState = DraggableItemState()

        init {
            // The menu opens the sheet of the row's song; the header row has no song.
            val songMenu = object : BaseSongItemClickHandler(fragment) {
                override fun getSong(): Song = songs[bindingAdapterPosition - 1]
            }
            menu?.setOnClickListener { if (bindingAdapterPosition > 0) songMenu.onClick(it) }
        }

        override fun setDragStateFlags(flags: Int) = dragState.setFlags(flags)

        override fun getDragStateFlags(): Int = dragState.flags

        override fun getDragState(): DraggableItemState = dragState
    }

    /** Row taps: the position counts the header row, so row p plays from songs[p - 1]. */
    private class RowCallback : MusicServiceCallback {
        lateinit var adapter: PlaylistSongAdapterFork

        override fun playSongAt(position: Int) {
            val songs = ArrayList(adapter.songs)
            if (position - 1 in songs.indices) MusicPlayerRemote.openQueue(songs, position - 1, true)
        }
    }
}
