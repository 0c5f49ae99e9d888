/*
 * A bottom sheet for choosing the column and direction used to sort songs. After the view is
 * created, the two direction views get SortingOrderClickListener handlers with indices 0 and 1.
 * The list is filled with options built from the stored sort type, and updateSortingViews
 * highlights the stored direction and labels both views for the current column.
 * applySortingPreference joins the stored column and direction and saves the result. When that
 * saved value changes, it asks the shared PlaylistViewModel to reload songs. The binding exists
 * only between onCreateView and onDestroyView, so every binding!! access must run while the view
 * is alive.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.sheets

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.common.AppPrefs
import app.databinding.SortingBindingBase
import app.extensions.buildSongSortOptions
import app.ui.listeners.SortingItemSelectListener
import app.ui.listeners.SortingOrderClickListener
import app.videos.adapters.SortingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType
import com.gartanex.musicplayer.musicapps.music.videos.helpers.enums.SortingOrder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SortingAudioBottomSheet: BottomSheetDialogFragment() {
    /**
     * Koin's sharedViewModel takes the view model from the host activity, so a reload here reaches
     * the same PlaylistViewModel the host screen uses.
     */
    val viewModel by sharedViewModel<PlaylistViewModel>()
    private var binding: SortingBindingBase? = null
    val sortingAdapter by lazy {
        SortingAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_audio_sorting, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy. Any
        // later binding!! call would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.sortAscView.setOnClickListener(SortingOrderClickListener(this, 0))

        binding!!.sortDescView.setOnClickListener(SortingOrderClickListener(this, 1))

        binding!!.recyclerView.adapter = sortingAdapter

        sortingAdapter.submitList(
            buildSongSortOptions(
                context,
                AppPrefs.getSongSortingType()
            )
        )
        sortingAdapter.listener = SortingItemSelectListener(this)


        updateSortingViews()
    }

    fun updateSortingViews(){
        // The Elvis fallback gives DESC both when the key is missing and when the stored value is
        // null.
        val sortingAscDesc = AppPrefs.preferences.getString(
            "song_sorting_asc_desc",
            SortingOrder.DESC.toString()
        )?: SortingOrder.DESC.toString()
        // A stored value that is neither DESC nor ASC matches no branch, so both backgrounds keep
        // whatever they had before.
        if (sortingAscDesc == SortingOrder.DESC.toString()) {
            binding!!.sortAscView.background = null
            binding!!.sortDescView.background = ContextCompat.getDrawable(
                binding!!.root.context,
                R.drawable.bg_sort_selected
            )
        } else if (sortingAscDesc == SortingOrder.ASC.toString()) {
            binding!!.sortAscView.background = ContextCompat.getDrawable(
                binding!!.root.context,
                R.drawable.bg_sort_selected
            )
            binding!!.sortDescView.background = null
        }


        // The labels follow the stored column, so DURATION shows shortest and longest on the two
        // views. A column not listed here leaves the previous text in place.
        when (AppPrefs.getSongSortingType()) {
            MediaStore.MediaColumns.DATE_MODIFIED -> {
                binding!!.sortAscView.text = getStringOrEmpty(R.string.oldest)
                binding!!.sortDescView.text = getStringOrEmpty(R.string.latest)
            }
            MediaStore.Audio.Media.DURATION -> {
                binding!!.sortAscView.text = getStringOrEmpty(R.string.shortest)
                binding!!.sortDescView.text = getStringOrEmpty(R.string.longest)
            }
            MediaStore.Audio.Media.SIZE -> {
                binding!!.sortAscView.text = getStringOrEmpty(R.string.smallest)
                binding!!.sortDescView.text = getStringOrEmpty(R.string.largest)
            }

            MediaStore.Audio.Media.TITLE -> {
                binding!!.sortAscView.text = getStringOrEmpty(R.string.a_to_z)
                binding!!.sortDescView.text = getStringOrEmpty(R.string.z_to_a)
            }

            // Artist and album have no natural reading like oldest or shortest, so both use the
            // generic ascending and descending labels.
            MediaStore.Audio.Media.ARTIST -> {
                binding!!.sortAscView.text = getStringOrEmpty(R.string.ascending)
                binding!!.sortDescView.text = getStringOrEmpty(R.string.descending)
            }
            MediaStore.Audio.Media.ALBUM -> {
                binding!!.sortAscView.text = getStringOrEmpty(R.string.ascending)
                binding!!.sortDescView.text = getStringOrEmpty(R.string.descending)
            }
        }
    }

    /**
     * When the fragment is detached, context is null and this returns an empty string instead of
     * throwing.
     */
    fun getStringOrEmpty(resId: Int) = context?.resources?.getString(resId).orEmpty()

    fun applySortingPreference() {

        // Stored as "<sort column> <sort order>"
        val newSortOrder = AppPrefs.getSongSortingType() + " " + (AppPrefs.preferences.getString(
            "song_sorting_asc_desc",
            SortingOrder.DESC.toString()
        ) ?: SortingOrder.DESC.toString())

        // A reload happens only when the combined value changes. For example, picking the
        // direction that is already active leaves the preferences and the song list untouched.
        if (newSortOrder != AppPrefs.getSongSortOrder()) {
            AppPrefs.setSongSortOrder(newSortOrder)
            viewModel.reload(ReloadType.Songs)

        }
    }
}
