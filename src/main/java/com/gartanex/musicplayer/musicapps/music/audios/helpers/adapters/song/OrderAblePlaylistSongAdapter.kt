/*
 * Shows a playlist's songs under a header row with play and shuffle buttons. The header sits at
 * adapter position 0, so every song index is the adapter position minus one. Reordering goes
 * through DragAdapter: the drag range leaves out the header, each move shifts an entry in songs,
 * and a drag start or end refreshes every row. saveSongs writes songs, in their order at the time
 * of the call, to the view model on the IO dispatcher.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import music.remote.MusicPlayerRemote
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.LibraryViewModel
import mappers.toSongEntity
import playlist.PlaylistSongAdapterFork
import holders.SongViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import draggable.DragAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange as DragRange
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderAblePlaylistSongAdapter(activity: FragmentActivity, list: ArrayList<Song>) :
    PlaylistSongAdapterFork(activity, list), DragAdapter {

    /**
     * Resolved lazily through Koin, scoped to the hosting activity.
     */
    private val viewModel by activity.viewModel<LibraryViewModel>()

    init {
        // getItemId supplies these ids: -1 for the header and each song's own id.
        setHasStableIds(true)
    }

    override fun getCreateViewHolder(view: View): SongViewHolder {
        return ActionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        // View type 0 is the header, and its click listeners are set again on every bind. Song
        // rows bind with position - 1, so adapter position 3 shows songs[2].
        if (holder.itemViewType == 0) {
            val actionHolder = holder as ActionViewHolder
            actionHolder.playButton?.setOnClickListener {
                playAll()
            }
            actionHolder.shuffleButton?.setOnClickListener {
                shuffleAll()
            }
        } else {
            super.onBindViewHolder(holder, position - 1)
        }

        // Highlighting matches on title text only. Any row whose title equals the current song's
        // title is tinted as selected.
        val mPosition = holder.title?.text
        if (mPosition == MusicPlayerRemote.currentSong.title) {
            tintViews(holder, R.attr.selectedSongColor)
            if (MusicPlayerRemote.isPlaying) startAnimation(holder)
        } else tintViews(holder, R.attr.songItemsColor)
    }

    fun saveSongs(playlistEntity: PlaylistEntity) {
        // Each song is mapped to an entity tagged with playlistId before the whole list is saved
        // off the main thread.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val entities = songs.map {
                it.toSongEntity(playlistEntity.playlistId)
            }
            viewModel.saveSongEntities(entities)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemDragStarted() {
        // Every row is refreshed at drag start and again at drag finish.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemDragFinished() {
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return if (position == 0)
            (-1).toLong()
        else
            songs[position - 1].id.toLong()
    }

    override fun getDragRange(holder: RecyclerView.ViewHolder?): DragRange {
        // Keeps the header out of the drag range. For example, with 5 songs itemCount is 6 and the
        // range is 1..5.
        return DragRange(1, itemCount - 1)
    }

    // Adapter positions are shifted by one because of the header row
    override fun onMoveItem(from: Int, to: Int) {
        // Moving adapter row 2 to row 4 removes songs[1] and reinserts it at index 3.
        songs.add(to - 1, songs.removeAt(from - 1))
    }


    override fun canDrag(holder: RecyclerView.ViewHolder, i: Int, x: Int, y: Int): Boolean {
        holder as ActionViewHolder
        // A drag is refused when only one song exists or the holder has no handle view.
        if (songs.size == 1) return false
        val handle = holder.dragView ?: return false

        val offsetX = handle.left
        val offsetY = handle.top

        // The touch point must lie inside the handle's box, measured from its left and top within
        // its parent. Row 0 is the header and can never start a drag.
        val touchingHandle = x in offsetX until (offsetX + handle.width) && y >= offsetY &&
                y < offsetY + handle.height

        return touchingHandle && i != 0
    }


    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    inner class ActionViewHolder(view: View) : BaseViewHolder(view) {
        val playButton: MaterialButton? = view.findViewById(R.id.playAction)
        val shuffleButton: MaterialButton? = view.findViewById(R.id.shuffleAction)

        init {
            // Every holder created by this adapter shows its drag handle.
            dragView?.visibility = View.VISIBLE
        }
    }
}
