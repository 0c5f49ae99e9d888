/*
 * Shows the videos of one folder, chosen by the navigation argument, in a RecyclerView that
 * switches between a two-column grid and a one-column list, and lets the user sort, search, go
 * back or open a video in the player. setupViews fills the adapter from the shared videos view
 * model and refills it, with the title count and empty-state views, whenever isVideoUpdate emits
 * true. initialize wires the layout toggle, the sorting bottom sheet and the back and search
 * buttons, and tints a strip by theme. The view mode in settings drives both the span count and
 * the adapter's viewMode. Sorting, span sizes, item clicks and delete results go to helper objects
 * built with this fragment and a number.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.InterstitialAdManager
import app.common.AppPrefs
import app.databinding.BaseSortingBinding
import app.databinding.FragmentFolderVideosBinding
import app.dialogs.NullChecks
import app.extensions.buildVideoSortOptions
import extensions.setOnClickAction
import app.video.callbacks.VideoDeleteResultHandler
import app.video.callbacks.FragmentFolderVideosArgs
import app.video.callbacks.SortOrderClickListener
import app.video.callbacks.SortingSelectionListener
import app.video.callbacks.VideoFragmentCallback
import app.video.callbacks.VideoGridSpanSizeLookup
import app.video.callbacks.VideoInterstitialLoadCallback
import app.videos.adapters.SortingAdapter
import app.videos.adapters.VideoAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import com.gartanex.musicplayer.musicapps.music.videos.helpers.enums.SortingOrder
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment

class FragmentFolderVideos :
    BaseFragment<FragmentFolderVideosBinding>(R.layout.fragment_folder_videos) {

    private val navArgs: FragmentFolderVideosArgs by navArgs()
    /**
     * folderName from these arguments is both the key into videosByFolder and the text shown in
     * the title and folder label.
     */
    val folderArgs: FragmentFolderVideosArgs get() = navArgs
    /**
     * The view mode is read only once, on first access; later mode changes set viewMode on the
     * adapter directly.
     */
    private val adapter by lazy {
        VideoAdapter(diComponent.settings.getViewMode())
    }
    val videoAdapter: VideoAdapter get() = adapter
    /**
     * Assigned only in setupLayoutManager, so reading it before initialize has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: GridLayoutManager
    @JvmField var spanCount: Int = 0

    /**
     * One instance serves every sorting dialog, so each opening resubmits the option list and
     * replaces its listener.
     */
    val sortingAdapter by lazy {
        SortingAdapter()
    }

    @JvmField var selectedVideo: VideoItem? = null
    /**
     * Registering in a field initializer means registration happens before the fragment is
     * created, which the Activity Result API requires; results go to VideoDeleteResultHandler.
     */
    @JvmField val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), VideoDeleteResultHandler(this, 2))

    override fun setupViews() {
        val videoViewModel = diComponent.videosViewModel
        // getVideosInFolder may return null; the title then falls back to DEFAULT_INDEX, so a
        // missing folder shows as "Name (0)".
        videoAdapter.submitList(videoViewModel.getVideosInFolder(folderArgs.folderName))
        binding.tvTitle.text =
            folderArgs.folderName + " (" + (videoViewModel.getVideosInFolder(folderArgs.folderName)?.size
                ?: DEFAULT_INDEX) + ")"
        // Bound to viewLifecycleOwner so the observer stops with the view; an emitted false
        // changes nothing.
        videoViewModel.isVideoUpdate.observe(viewLifecycleOwner) { deleted: Boolean ->
            Log.d("GeneralTAG", "FragmentFolderVideos: deletedObserver $deleted")
            if (deleted) {
                if (isAdded) {
                    // The != false test treats both a missing folder (null) and an empty list as
                    // empty; search becomes INVISIBLE rather than GONE, so the header keeps its
                    // spacing.
                    if (videoViewModel.videosByFolder[folderArgs.folderName]?.isEmpty() != false) {
                        binding.layoutEmpty.visibility = View.VISIBLE
                        binding.recyclerContainer.visibility = View.GONE
                        binding.btnSearch.visibility = View.INVISIBLE
                    } else {
                        binding.layoutEmpty.visibility = View.GONE
                        binding.recyclerContainer.visibility = View.VISIBLE
                        binding.btnSearch.visibility = View.VISIBLE
                    }
                }
                // The title and list refresh run even when the visibility branch above was
                // skipped.
                binding.tvTitle.text =
                    folderArgs.folderName + " (" + (videoViewModel.getVideosInFolder(folderArgs.folderName)?.size
                        ?: DEFAULT_INDEX) + ")"
                videoAdapter.submitList(videoViewModel.getVideosInFolder(folderArgs.folderName))
            }
        }
    }

    override fun initialize() {
        setupLayoutManager()
        updateLayoutIcon()
        binding.ivLayoutType.setOnClickAction {
            // Any stored mode other than 0 maps to 0, so the toggle always settles on 0 or 1.
            val newViewMode = if (diComponent.settings.getViewMode() == 0) 1 else 0
            val editor = diComponent.settings.preferences.edit()
            editor.putInt("videoFolderLayoutType", newViewMode)
            // apply() updates the in-memory preferences at once, so the calls below, which re-read
            // getViewMode, already see the new mode.
            editor.apply()
            setupLayoutManager()
            updateLayoutIcon()
            videoAdapter.viewMode = diComponent.settings.getViewMode()
            // Rebinds every row so existing view holders pick up the new viewMode.
            videoAdapter.notifyDataSetChanged()
        }

        binding.ivSortingVideos.setOnClickAction {
            // A new bottom sheet and binding are built on each click; nothing happens when the
            // fragment has no activity.
            activity?.apply {
                val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
                val binding: BaseSortingBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this), R.layout.dialog_video_sorting, null, false
                )
                dialog.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCanceledOnTouchOutside(true)
                    setContentView(binding.root)
                }
                binding.apply {
                    sortingList.adapter = this@FragmentFolderVideos.sortingAdapter
                    this@FragmentFolderVideos.sortingAdapter.submitList(
                        buildVideoSortOptions(this@FragmentFolderVideos.context, diComponent.settings.sortingType)
                    )
                    sortingAdapter.listener =
                        SortingSelectionListener(this@FragmentFolderVideos, binding, 1)
                    // Highlights the saved order and labels the buttons before the sheet is shown.
                    updateSortingOptions(binding)
                    // The last argument tells the shared listener type which button was pressed: 0
                    // for ascending, 1 for descending.
                    ascendingButton.setOnClickListener(
                        SortOrderClickListener(this@FragmentFolderVideos, binding, 0)
                    )
                    descendingButton.setOnClickListener(
                        SortOrderClickListener(this@FragmentFolderVideos, binding, 1)
                    )
                }
                dialog.show()
            }
        }

        binding.btnBack.setOnClickAction {
            popFrom(R.id.fragmentFolderVideos)
        }
        binding.btnSearch.setOnClickAction {
            val action: ActionOnlyNavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentFolderVideos_to_searchVideosFragment)
            // The current destination id is passed along with the action to navigateTo.
            navigateTo(R.id.fragmentFolderVideos, action)
        }
        binding.tvFolderName.text = folderArgs.folderName

        // Theme values 6 to 9 each tint the strip; any other value clears its background.
        when (AppPrefs.getSelectedTheme()) {
            6 -> {
                val drawable = ContextCompat.getColor(
                    requireContext(),
                    R.color.tabsColorOrange
                )
                binding.viewTabColor.setBackgroundColor(drawable)
            }

            7 -> {
                val drawable =
                    ContextCompat.getColor(requireContext(), R.color.tabsColorPurple)
                binding.viewTabColor.setBackgroundColor(drawable)
            }

            8 -> {
                val drawable =
                    ContextCompat.getColor(requireContext(), R.color.tabsColorGreen)
                binding.viewTabColor.setBackgroundColor(drawable)
            }

            9 -> {
                val drawable =
                    ContextCompat.getColor(requireContext(), R.color.tabsColorBrown)
                binding.viewTabColor.setBackgroundColor(drawable)
            }

            else -> {
                binding.viewTabColor.background = null
            }
        }
    }

    fun updateLayoutIcon() {
        // Mode 0 (two columns) shows ic_list_type; any other mode shows ic_grid_type.
        if (diComponent.settings.getViewMode() == 0) {
            binding.ivLayoutType.setImageResource(R.drawable.ic_list_type)
        } else {
            binding.ivLayoutType.setImageResource(R.drawable.ic_grid_type)
        }
    }


    fun updateSortingOptions(binding: BaseSortingBinding) {
        // sortOrder is a string compared with the enum names; if it matches neither, both button
        // backgrounds stay as they were.
        when (diComponent.settings.sortOrder) {
            SortingOrder.DESC.toString() -> {
                binding.ascendingButton.background = null
                binding.descendingButton.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_sort_selected
                )
            }

            SortingOrder.ASC.toString() -> {
                binding.ascendingButton.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_sort_selected
                )
                binding.descendingButton.background = null
            }
        }
        // Most keys are MediaStore column names, but "duration" and "resolution" are literals; an
        // unmatched type leaves the button labels from the layout.
        when (diComponent.settings.sortingType) {
            MediaStore.Video.Media.TITLE -> {
                binding.ascendingButton.text = getString(R.string.a_to_z)
                binding.descendingButton.text = getString(R.string.z_to_a)
            }

            MediaStore.Video.Media.DATE_MODIFIED -> {
                binding.ascendingButton.text = getString(R.string.oldest)
                binding.descendingButton.text = getString(R.string.latest)
            }

            MediaStore.Video.Media.SIZE -> {
                binding.ascendingButton.text = getString(R.string.lowest)
                binding.descendingButton.text = getString(R.string.highest)
            }

            "duration" -> {
                binding.ascendingButton.text = getString(R.string.shortest)
                binding.descendingButton.text = getString(R.string.longest)
            }

            MediaStore.Video.Media.MIME_TYPE -> {
                binding.ascendingButton.text = getString(R.string.ascending)
                binding.descendingButton.text = getString(R.string.descending)
            }

            "resolution" -> {
                binding.ascendingButton.text = getString(R.string.smallest)
                binding.descendingButton.text = getString(R.string.largest)
            }
        }
    }

    fun setupLayoutManager() {
        // Mode 0 gives two spans, any other one; e.g. after toggling from 0 the list becomes a
        // single column.
        if (diComponent.settings.getViewMode() == 0) {
            layoutManager = GridLayoutManager(context, 2)
        } else {
            layoutManager = GridLayoutManager(context, 1)
        }
        // The span lookup, built from the settings, overrides the per-item span.
        val span = VideoGridSpanSizeLookup(this, diComponent.settings, 1)
        layoutManager.spanSizeLookup = span
        // Attaching the layout manager, adapter and click callback here on every call keeps them
        // in step after each toggle.
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = videoAdapter
        videoAdapter.clickListener = VideoFragmentCallback(this, 1)
    }

    fun showInterstitialAd() {
        Log.d("AdsInformation", "Call Admob Video Interstitial")
        // Whether an ad is actually shown is left to InterstitialAdManager, given the shared
        // counter, premium state and connectivity.
        activity?.let { hostActivity ->
            val adManager = InterstitialAdManager(hostActivity)
            val adUnitId = getString(R.string.admob_inter_video_click)
            val counter = NullChecks.interstitialCounter
            val premium = AppPrefs.isPremium()
            val connectivityManager =
                hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Online means the active network has a Wi-Fi, cellular, ethernet or VPN transport
            var isConnected = false
            // No active network, or no capabilities for it, leaves isConnected false.
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    isConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
            }
            adManager.loadInterstitial(
                adUnitId,
                counter,
                premium,
                isConnected,
                VideoInterstitialLoadCallback(2)
            )
        }
    }

    fun openVideoPlayer(position: Int) {
        val intent = Intent(
            activity, VideoPlayerActivity::class.java
        )
        val videoViewModel = diComponent.videosViewModel
        val folderName = folderArgs.folderName
        // position indexes the adapter's current list, while the player is handed an index into
        // the view model's folder list.
        val onItemClicked = videoAdapter.currentList[position]
        var e = 0
        try {
            val videos = videoViewModel.videosByFolder[folderName]
            // Example: the item found at index 3 of a 10-video list gives e = 3; an item not found
            // gives -1, so e stays 0.
            val index = if (videos != null) videos.indexOf(onItemClicked) else 0
            // If the folder key is missing, index is 0 and !! throws here; the catch keeps e at 0
            // and the player still opens.
            val videos2 = videoViewModel.videosByFolder[folderName]!!
            if (index != -1 && videos2.isNotEmpty() && index < videos2.size) {
                e = index
            }
        } catch (_: Exception) {
        }
        // The player gets the folder name and a flag, plus the start index, under these keys.
        intent.putExtra("exo_track_position", e)
        intent.putExtra("is_from_exo_folder", true)
        intent.putExtra("exo_folder_name", folderArgs.folderName)
        startActivity(intent)
    }

    /**
     * System back does the same as the back button.
     */
    override fun onBackNavigated() {
        popFrom(R.id.fragmentFolderVideos)
    }

    fun applySorting() {
        // Sort type and order are both read from settings, so these must be saved before this is
        // called.
        diComponent.videosViewModel.sortVideos(diComponent.settings.sortingType, diComponent.settings.sortOrder)
    }

    companion object {
        /**
         * Used as the video count in the title when the folder has no list.
         */
        const val DEFAULT_INDEX = 0
    }

}
