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
import app.extensions.setThrottledClickListener
import app.player.ActivityResultHandler
import app.video.callbacks.FragmentFolderVideosArgs
import app.video.callbacks.SortOrderClickListener
import app.video.callbacks.SortingSelectionListener
import app.video.callbacks.VideoFragmentCallback
import app.video.callbacks.VideoGridSpanSizeLookup
import app.videos.adapters.SortingAdapter
import app.videos.adapters.VideoAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import com.gartanex.musicplayer.musicapps.music.videos.helpers.enums.SortingOrder
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment

/**
 * Shows the videos of one folder, named by the navigation argument, in a list or grid, with
 * sorting, search and playback.
 */
class FragmentFolderVideos :
    BaseFragment<FragmentFolderVideosBinding>(R.layout.fragment_folder_videos) {

    private val navArgs: FragmentFolderVideosArgs by navArgs()
    val folderArgs: FragmentFolderVideosArgs get() = navArgs
    /**
     * The view mode is read once, on first access. Later toggles update it through viewMode
     * instead.
     */
    private val adapter by lazy {
        VideoAdapter(settings.getViewMode())
    }
    val videoAdapter: VideoAdapter get() = adapter
    lateinit var layoutManager: GridLayoutManager
    var spanCount: Int = 0

    val sortingAdapter by lazy {
        SortingAdapter()
    }

    var selectedVideo: VideoItem? = null
    /**
     * Registered as a property initializer so it runs during construction. AndroidX requires
     * registration before the fragment reaches STARTED.
     */
    val resultLauncher =
        registerForActivityResult(f.d_2(), ActivityResultHandler(this, 2))

    override fun initViewModel() {
        val videoViewModel = videosViewModel
        videoAdapter.submitList(videoViewModel.videosInFolder(folderArgs.folderName))
        binding.tvTitle.text =
            folderArgs.folderName + " (" + (videoViewModel.videosInFolder(folderArgs.folderName)?.size
                ?: DEFAULT_INDEX) + ")"
        // On a deletion, null and empty folder lists both show the empty layout. The title and
        // list are refreshed even when the fragment is not added.
        videoViewModel.deletedLiveData.observe(viewLifecycleOwner) { deleted: Boolean ->
            Log.d("GeneralTAG", "FragmentFolderVideos: deletedObserver $deleted")
            if (deleted) {
                if (isAdded) {
                    // "!= false" is true when the list is empty or when the folder is missing, so
                    // both show the empty state.
                    if (videoViewModel.folderVideos[folderArgs.folderName]?.isEmpty() != false) {
                        binding.layoutEmpty.visibility = View.VISIBLE
                        binding.recyclerContainer.visibility = View.GONE
                        binding.btnSearch.visibility = View.INVISIBLE
                    } else {
                        binding.layoutEmpty.visibility = View.GONE
                        binding.recyclerContainer.visibility = View.VISIBLE
                        binding.btnSearch.visibility = View.VISIBLE
                    }
                }
                // For example, "Camera (12)". A missing folder shows "(0)" via DEFAULT_INDEX.
                binding.tvTitle.text =
                    folderArgs.folderName + " (" + (videoViewModel.videosInFolder(folderArgs.folderName)?.size
                        ?: DEFAULT_INDEX) + ")"
                videoAdapter.submitList(videoViewModel.videosInFolder(folderArgs.folderName))
            }
        }
    }

    override fun initViews() {
        setupLayoutManager()
        updateLayoutIcon()
        binding.ivLayoutType.setThrottledClickListener {
            // Toggles between 0 (two columns) and 1 (one column).
            val newViewMode = if (settings.getViewMode() == 0) 1 else 0
            val editor = settings.preferences.edit()
            editor.putInt("videoFolderLayoutType", newViewMode)
            editor.apply()
            // The layout manager and icon are rebuilt before the adapter learns the new mode.
            // notifyDataSetChanged then rebinds every row with the new item layout.
            setupLayoutManager()
            updateLayoutIcon()
            videoAdapter.viewMode = settings.getViewMode()
            videoAdapter.notifyDataSetChanged()
        }

        binding.ivSortingVideos.setThrottledClickListener {
            // Nothing opens when the fragment is detached from its activity.
            activity?.apply {
                val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
                // This local binding is the dialog's layout and shadows the fragment binding for
                // the rest of this block.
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
                        buildVideoSortOptions(this@FragmentFolderVideos.context, settings.getSortKey())
                    )
                    sortingAdapter.listener =
                        SortingSelectionListener(this@FragmentFolderVideos, binding, 1)
                    updateSortingOptions(binding)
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

        binding.btnBack.setThrottledClickListener {
            navigate(R.id.fragmentFolderVideos)
        }
        binding.btnSearch.setThrottledClickListener {
            val action: ActionOnlyNavDirections =
                ActionOnlyNavDirections(R.id.action_fragmentFolderVideos_to_searchVideosFragment)
            navigate(R.id.fragmentFolderVideos, action)
        }
        binding.tvFolderName.text = folderArgs.folderName

        // Themes 6 to 9 tint the tab strip. Every other value clears its background.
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
        if (settings.getViewMode() == 0) {
            binding.ivLayoutType.setImageResource(R.drawable.ic_list_type)
        } else {
            binding.ivLayoutType.setImageResource(R.drawable.ic_grid_type)
        }
    }


    /**
     * Highlights the selected order button, then labels both buttons for the current sort key.
     * Keys not listed here keep the labels from the layout.
     */
    fun updateSortingOptions(binding: BaseSortingBinding) {
        when (settings.getSortOrder()) {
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
        when (settings.getSortKey()) {
            MediaStore.Video.Media.TITLE -> {
                binding.ascendingButton.text = getString(R.string.a_to_z)
                binding.descendingButton.text = getString(R.string.z_to_a)
            }

            MediaStore.Video.Media.SIZE -> {
                binding.ascendingButton.text = getString(R.string.oldest)
                binding.descendingButton.text = getString(R.string.latest)
            }

            MediaStore.Video.Media.DATE_MODIFIED -> {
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

    /**
     * Mode 0 gives two columns, any other mode one. The adapter and click callback are attached
     * again on every call.
     */
    fun setupLayoutManager() {
        if (settings.getViewMode() == 0) {
            layoutManager = GridLayoutManager(context, 2)
        } else {
            layoutManager = GridLayoutManager(context, 1)
        }
        val span = VideoGridSpanSizeLookup(this, settings, 1)
        layoutManager.spanSizeLookup = span
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = videoAdapter
        videoAdapter.clickListener = VideoFragmentCallback(this, 1)
    }

    /**
     * Does nothing while detached. Connectivity is checked here and passed on with the counter and
     * premium flag.
     */
    fun showInterstitialAd() {
        Log.d("AdsInformation", "Call Admob Video Interstitial")
        activity?.let { hostActivity ->
            val adManager = InterstitialAdManager(hostActivity)
            val adUnitId = getString(R.string.admob_inter_video_click)
            val counter = NullChecks.interstitialCounter
            val premium = AppPrefs.isPremium
            val connectivityManager =
                hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Online means the active network has a Wi-Fi, cellular, ethernet or VPN transport
            var isConnected = false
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
                androidx.work.b_2(2)
            )
        }
    }

    /**
     * position indexes the adapter's current list, which must hold it. The player receives the
     * item's index in the view model's folder list instead.
     */
    fun openVideoPlayer(position: Int) {
        val intent = Intent(
            activity, VideoPlayerActivity::class.java
        )
        val videoViewModel = videosViewModel
        val folderName = folderArgs.folderName
        val onItemClicked = videoAdapter.currentList[position]
        // Falls back to 0 when the item is not found (index -1). It also stays 0 when the folder
        // is missing: the !! then throws and the catch leaves e unchanged.
        var e = 0
        try {
            val videos = videoViewModel.folderVideos[folderName]
            val index = if (videos != null) videos.indexOf(onItemClicked) else 0
            val videos2 = videoViewModel.folderVideos[folderName]!!
            if (index != -1 && videos2.isNotEmpty() && index < videos2.size) {
                e = index
            }
        } catch (_: Exception) {
        }
        intent.putExtra("exo_track_position", e)
        intent.putExtra("is_from_exo_folder", true)
        intent.putExtra("exo_folder_name", folderArgs.folderName)
        startActivity(intent)
    }

    override fun navigateHere() {
        navigate(R.id.fragmentFolderVideos)
    }

    /**
     * Passes the stored key and order. The list itself is refreshed elsewhere.
     */
    fun applySorting() {
        videosViewModel.updateSorting(settings.getSortKey(), settings.getSortOrder())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
