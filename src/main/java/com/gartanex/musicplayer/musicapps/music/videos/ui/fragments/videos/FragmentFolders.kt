/*
 * Lists the video folders in a RecyclerView whose layout the user flips between a three-column
 * grid and a single column with the header icon. initialize builds the layout manager and icon
 * from the stored folderLayoutType. Each toggle writes the other type, rebuilds both and rebinds
 * the adapter. setupViews then drives the loading spinner, empty text, folder count and adapter
 * contents from two LiveData flags on the shared videos view model, observed for as long as the
 * view exists.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import app.videos.adapters.FolderAdapter
import android.util.Log
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.video.callbacks.FolderClickHandler
import app.video.callbacks.VideoGridSpanSizeLookup
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment
import app.databinding.BaseVideoFoldersBinding
import extensions.setOnClickAction

class FragmentFolders : BaseFragment<BaseVideoFoldersBinding>(R.layout.fragment_folders) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var layoutManager: GridLayoutManager
    /**
     * Created on first use with the layout type stored at that moment; later toggles change it
     * through viewMode instead of building a new adapter.
     */
    val mAdapter by lazy { FolderAdapter(diComponent.settings.folderLayoutType) }

    override fun initialize() {
        setupRecyclerView()
        updateLayoutIcon()

        binding.ivLayoutType.setOnClickAction {
            val prefs = diComponent.settings
            // Type 0 becomes 1 and every other value becomes 0, so a stored 1 or an unexpected 5
            // both switch back to the three-column grid.
            val newType = if (prefs.folderLayoutType == 0) 1 else 0
            prefs.preferences.edit { putInt("folderLayoutType", newType) }
            // The rebuild below reads folderLayoutType again, so it has to run after the write;
            // notifyDataSetChanged then rebinds every row for the new view mode.
            setupRecyclerView()
            updateLayoutIcon()
            mAdapter.viewMode = prefs.folderLayoutType
            mAdapter.notifyDataSetChanged()
        }
    }

    fun updateLayoutIcon() {
        if (diComponent.settings.folderLayoutType == 0) {
            binding.ivLayoutType.setImageResource(R.drawable.ic_list_type)
        } else {
            binding.ivLayoutType.setImageResource(R.drawable.ic_grid_type)
        }
    }

    /**
     * Called at start and on every toggle; each call builds a new GridLayoutManager with the span
     * count for the current type and attaches it, while the adapter instance stays the same.
     */
    fun setupRecyclerView() {
        val prefs = diComponent.settings

        // Layout type 0 shows a three-column grid, any other type a single column
        layoutManager = if (prefs.folderLayoutType == 0) {
            GridLayoutManager(context, 3)
        } else {
            GridLayoutManager(context, 1)
        }

        layoutManager.spanSizeLookup = VideoGridSpanSizeLookup(this, prefs, 2)
        binding.folderList.layoutManager = layoutManager
        binding.folderList.adapter = mAdapter
        mAdapter.clickListener = FolderClickHandler(this)
    }

    fun onResumeAds() {}

    fun onPauseAds() {}

    override fun setupViews() {
        val viewModel = diComponent.videosViewModel

        // Before any videos exist the spinner replaces the controls and the header shows the
        // folders label followed by (0).
        if (viewModel.isListEmpty()){
            if (isAdded){
                binding.loadingProgress.isVisible = true
                binding.controlGroup.isVisible = false
            }
            val folderText = this.getString(R.string.all_folders) + " (0)"
            binding.countText.text = folderText
        }
        else{
            binding.controlGroup.isVisible = true
        }

        // The check changed == true treats a null value like false: both hide the spinner, show
        // the no-folder text and hide the controls.
        viewModel.isVideoLoaded.observe(this.viewLifecycleOwner, Observer { changed ->
            if (isAdded){
                if (changed == true){
                    binding.loadingProgress.isVisible = false

                    if (viewModel.videosByFolder.isEmpty()){
                        binding.noFolderText.isVisible = true
                        binding.controlGroup.isVisible = false
                    }
                    else{
                        binding.noFolderText.isVisible = false
                        binding.controlGroup.isVisible = true
                    }

                    // The count uses getVideosFoldersList while the adapter receives
                    // getVideosFoldersListWithAds, two separate lists.
                    val folderText = this.getString(R.string.all_folders) + " (${viewModel.getVideosFoldersList().size})"
                    binding.countText.text = folderText

                    mAdapter.submitList(viewModel.getVideosFoldersListWithAds())
                }
                else {
                    binding.loadingProgress.isVisible = false
                    binding.noFolderText.isVisible = true
                    binding.controlGroup.isVisible = false
                }
            }
        })

        viewModel.isVideoUpdate.observe(this.viewLifecycleOwner, Observer { newChanges ->
            Log.d("GeneralTAG", "FragmentFolder: deletedObserver $newChanges")
            // Only a true value acts; the visibility changes are guarded by isAdded, but the count
            // text and list submission run either way.
            if (newChanges){
                if (isAdded){
                    if (viewModel.videosByFolder.isEmpty()){
                        binding.noFolderText.isVisible = true
                        binding.controlGroup.isVisible = false
                    }
                    else{
                        binding.controlGroup.isVisible = true
                        binding.noFolderText.isVisible = false
                    }
                }

                val folderText = this.getString(R.string.all_folders) + " (${viewModel.getVideosFoldersList().size})"
                binding.countText.text = folderText

                mAdapter.submitList(viewModel.getVideosFoldersListWithAds())
            }
        })
    }
}
