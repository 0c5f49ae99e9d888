/*
 * Shows a custom dialog for adding songs to a playlist, built from an inflated layout with a title
 * and a RecyclerView of entries. It reads the playlists and songs from the fragment arguments.
 * From them it builds two parallel lists: display models for the adapter, and plain names for the
 * NewPlaylistArgs listener. Both lists start with a "new playlist" entry, so a position means the
 * same row in each. The view binding is held only while the view exists and is released in
 * onDestroyView.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.AddPlaylistModel
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import app.ui.adapters.AddPlaylistAdapter
import app.databinding.DualLayoutBinding
import dialogs.NewPlaylistArgs
import app.media3.MediaUtils
import app.dialogs.DialogButtonColorizer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import theme.ScreenMetrics

class AddToPlaylistNewDialog : DialogFragment() {
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null outside that window and
     * the non-null assertions below depend on that order.
     */
    private var binding: DualLayoutBinding? = null
    @JvmField val viewModel = sharedViewModel<PlaylistViewModel>()
    /**
     * Created on first use and then kept, so every call to onCreateDialog on this fragment reuses
     * the same adapter.
     */
    private val adapter by lazy { AddPlaylistAdapter() }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent is given because the dialog window hosts the view, so layout params from a
        // parent are not applied.
        val root = layoutInflater.inflate(R.layout.dialog_add_playlist, null, false)
        // Both child views are required; a missing one fails with its resource name
        val recyclerView = ViewBindings.findChildViewById(root, R.id.playlist_recyclerview) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.playlist_recyclerview)
            )
        val title = ViewBindings.findChildViewById(root, R.id.tv_title_dialog) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tv_title_dialog)
            )
        // The root must be a LinearLayout, or this cast throws a ClassCastException.
        binding = DualLayoutBinding(
            root as LinearLayout,
            recyclerView,
            title,
            0
        )
        // Required arguments; a missing or mistyped one fails with its key as message
        val playlists = lazy {
            requireNotNull(arguments?.get("extra_playlists") as? List<PlaylistEntity>) { "extra_playlists" }
        }.value
        val songs = lazy {
            requireNotNull(arguments?.get("extra_songs") as? List<Any>) { "extra_songs" }
        }.value

        // This list and the data list below grow in step. With one playlist, Rock, data holds the
        // orange add-new model flagged true and then Rock flagged false, and the names are New
        // playlist and Rock.
        val playlistNames = ArrayList<String>().apply {
            add(requireContext().resources.getString(R.string.action_new_playlist)) // Add new playlist
        }
        val data = ArrayList<AddPlaylistModel>()
        requireContext().let {
            data.add(AddPlaylistModel(it.resources.getString(R.string.action_new_playlist),
                R.drawable.ic_pl_add_new,
                true, R.color.orange))
        }
        playlists.forEach {
            data.add(AddPlaylistModel(it.playlistName, R.drawable.ic_pl_playlist, false, R.color.colorPlaylist))
            playlistNames += it.playlistName
        }

        (binding!!.contentView as RecyclerView).adapter = adapter
        // The listener gets the names list, whose indexes line up with the rows submitted next.
        adapter.listener = NewPlaylistArgs(
            this,
            songs,
            playlistNames,
        )
        adapter.submitList(data)
        // The cancel button has no listener, so pressing it only dismisses the dialog.
        return MediaUtils.createDialogBuilder(this@AddToPlaylistNewDialog)
            .setView(binding!!.linearRoot)
            .setBackground(ScreenMetrics.getDialogBackground(this))
            .setNegativeButton(R.string.action_cancel, null)
            .create()
            .apply { setOnShowListener(DialogButtonColorizer(this, 1)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree.
        binding = null
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
