/*
 * Shows every video on the device as a switchable grid or list, with a bottom-sheet dialog for
 * choosing the sort field and direction. setupViews starts the load on diComponent.videosViewModel
 * and observes its isVideoLoaded and isVideoUpdate flags. On each signal it updates the loader,
 * the empty message, the control group and the title count, then submits vm.getAllVideos() to the
 * adapter. The layout type and sort settings live in diComponent.settings, and every method here
 * reads them from there rather than caching them. openVideoPlayer turns an adapter row into an
 * index in vm.allVideos for VideoPlayerActivity.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.videos.adapters.SortingAdapter
import app.videos.adapters.VideoAdapter
import app.ads.InterstitialAdManager
import app.video.callbacks.SortingOrderClickListener
import app.video.callbacks.SortingSelectionListener
import app.video.callbacks.VideoFragmentCallback
import app.video.callbacks.VideoGridSpanSizeLookup
import app.video.callbacks.VideoInterstitialLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import com.gartanex.musicplayer.musicapps.music.videos.helpers.enums.SortingOrder
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment
import app.common.AppPrefs
import app.dialogs.NullChecks
import androidx.core.content.ContextCompat
import app.databinding.BaseFolderPickerBinding
import app.databinding.BaseSortingBinding
import app.extensions.buildVideoSortOptions
import extensions.setOnClickAction
import androidx.activity.result.contract.ActivityResultContracts
import analytics.AnalyticsLogger
import app.video.callbacks.VideoDeleteResultHandler

/**
 * The layout id is passed to BaseFragment, and the views are reached through the typed binding.
 */
class FragmentAllVideos : BaseFragment<BaseFolderPickerBinding>(R.layout.fragment_all_videos) {

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Created on first access, so the adapter's initial view mode is whatever
     * settings.videoLayoutType holds at that moment. Later toggles push the new mode through
     * viewMode instead of rebuilding the adapter.
     */
    private val adapter: VideoAdapter by lazy {
        VideoAdapter(diComponent.settings.videoLayoutType)
    }
    val sortingAdapter: SortingAdapter by lazy {
        SortingAdapter()
    }

    @JvmField var selectedVideo: VideoItem? = null

    @JvmField var currentPosition = DEFAULT_VALUE

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The handler receives this fragment and the argument 1.
     */
    @JvmField val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), VideoDeleteResultHandler(this, 1))

    /**
     * Lays out the list first, then sets the icon, so both read the same stored layout type.
     */
    override fun initialize() {
        setupRecyclerView()
        updateLayoutIcon()

        binding.ivLayoutType.setOnClickAction {
            val layoutType = diComponent.settings.videoLayoutType
            // Only 0 and 1 are produced, and any stored value other than 0 flips to 0.
            val newType = if (layoutType == 0) 1 else 0

            val editor = diComponent.settings.preferences.edit()
            editor.putInt("videoLayoutType", newType)
            editor.apply()

            // These calls read settings.videoLayoutType after the write, so they must stay after
            // apply().
            setupRecyclerView()
            updateLayoutIcon()

            videoAdapter.viewMode = diComponent.settings.videoLayoutType
            // A full refresh is needed because the row layout changes for every item, not just for
            // specific positions.
            videoAdapter.notifyDataSetChanged()
        }

        binding.ivSortingVideos.setOnClickAction {
            // A new dialog and binding are built on each tap, and the listeners are bound to that
            // binding, so nothing carries over between openings.
            activity?.let { activity ->
                val dialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialog)
                val sortingDialogBinding: BaseSortingBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.dialog_video_sorting,
                    null,
                    false
                )

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(sortingDialogBinding.root)

                sortingDialogBinding.sortingList.adapter = sortingAdapter
                sortingAdapter.submitList(
                    buildVideoSortOptions(context, diComponent.settings.sortingType)
                )

                // This is set after the list is submitted, and both the listener and the order
                // buttons below write through this dialog's binding.
                sortingAdapter.listener = SortingSelectionListener(this, sortingDialogBinding, 0)

                // Highlights the stored order and labels the buttons for the stored field before
                // the dialog is shown.
                setSortingSelection(sortingDialogBinding)

                val ascendingListener = SortingOrderClickListener(this, sortingDialogBinding, 0)
                sortingDialogBinding.ascendingButton.setOnClickListener(ascendingListener)

                val descendingListener = SortingOrderClickListener(this, sortingDialogBinding, 1)
                sortingDialogBinding.descendingButton.setOnClickListener(descendingListener)

                dialog.show()
            }
        }
    }

    /**
     * Layout type 0 shows the list icon and any other value shows the grid icon, so the icon
     * always offers the other layout.
     */
    fun updateLayoutIcon() {
        if (diComponent.settings.videoLayoutType == 0) binding.ivLayoutType.setImageResource(R.drawable.ic_list_type)
        else binding.ivLayoutType.setImageResource(R.drawable.ic_grid_type)
    }

    /**
     * The stored sortOrder is compared with the string form of SortingOrder. If it matches neither
     * ASC nor DESC, both backgrounds are left as inflated.
     */
    fun setSortingSelection(sortingDialogBinding: BaseSortingBinding) {
        when (diComponent.settings.sortOrder) {
            SortingOrder.ASC.toString() -> {
                sortingDialogBinding.ascendingButton.background = ContextCompat.getDrawable(sortingDialogBinding.root.context, R.drawable.bg_sort_selected)
                sortingDialogBinding.descendingButton.background = null
            }
            SortingOrder.DESC.toString() -> {
                sortingDialogBinding.ascendingButton.background = null
                sortingDialogBinding.descendingButton.background = ContextCompat.getDrawable(sortingDialogBinding.root.context, R.drawable.bg_sort_selected)
            }
        }

        // Unlisted sorting types leave the button texts as the layout defines them. For example,
        // "_size" turns the buttons into lowest and highest.
        when (diComponent.settings.sortingType) {
            "_size" -> {
                sortingDialogBinding.ascendingButton.text = getString(R.string.lowest)
                sortingDialogBinding.descendingButton.text = getString(R.string.highest)
            }
            "date_modified" -> {
                sortingDialogBinding.ascendingButton.text = getString(R.string.oldest)
                sortingDialogBinding.descendingButton.text = getString(R.string.latest)
            }
            "mime_type" -> {
                sortingDialogBinding.ascendingButton.text = getString(R.string.ascending)
                sortingDialogBinding.descendingButton.text = getString(R.string.descending)
            }
            "resolution" -> {
                sortingDialogBinding.ascendingButton.text = getString(R.string.smallest)
                sortingDialogBinding.descendingButton.text = getString(R.string.largest)
            }
            "title" -> {
                sortingDialogBinding.ascendingButton.text = getString(R.string.a_to_z)
                sortingDialogBinding.descendingButton.text = getString(R.string.z_to_a)
            }
            "duration" -> {
                sortingDialogBinding.ascendingButton.text = getString(R.string.shortest)
                sortingDialogBinding.descendingButton.text = getString(R.string.longest)
            }
        }
    }

    /**
     * Public accessor for the lazy adapter, used by the methods in this fragment.
     */
    val videoAdapter: VideoAdapter
        get() = adapter

    fun setupRecyclerView() {
        // Type 0 gives two columns and any other value gives one.
        layoutManager = if (diComponent.settings.videoLayoutType == 0) GridLayoutManager(context, 2) else GridLayoutManager(context, 1)

        layoutManager.spanSizeLookup = VideoGridSpanSizeLookup(this, diComponent.settings, 0)

        binding.languageList.layoutManager = layoutManager
        binding.languageList.adapter = videoAdapter
        // Rebinding on every call keeps the layout manager, adapter and click callback together
        // after a layout toggle.
        videoAdapter.clickListener = VideoFragmentCallback(this, 0)
    }

    override fun setupViews() {
        try {
            val vm = diComponent.videosViewModel

            // When nothing is cached yet, the loader is shown and the title reads the default
            // count of 0 until the observer fires.
            if (vm.isListEmpty()) {
                if (isAdded) {
                    binding.loadingBar.visibility = View.VISIBLE
                    binding.controlGroup.visibility = View.GONE
                }
                // Unlike the visibility changes above, this runs even when the fragment is not
                // added.
                binding.titleText.text = "${getString(R.string.all_videos)} (${DEFAULT_VALUE})"
            } else {
                binding.controlGroup.visibility = View.VISIBLE
            }

            // ✅ Always trigger load
            vm.getGalleryVideos(activity, diComponent.settings.sortingType, diComponent.settings.sortOrder)

            // ✅ Observe loadingState
            vm.isVideoLoaded.observe(viewLifecycleOwner) { finished ->
                if (!isAdded) return@observe
                // A null value falls into the else branch the same way false does, showing the
                // empty message and hiding the controls.
                if (finished == true) {
                    binding.loadingBar.visibility = View.GONE
                    if (vm.isListEmpty()) {
                        binding.messageText.visibility = View.VISIBLE
                        binding.controlGroup.visibility = View.GONE
                    } else {
                        binding.messageText.visibility = View.GONE
                        binding.controlGroup.visibility = View.VISIBLE
                    }
                    // The count comes from vm.videos while the rows come from vm.getAllVideos().
                    binding.titleText.text = "${getString(R.string.all_videos)} (${vm.allVideos.size})"
                    // The adapter always receives the whole list, and the count is taken from
                    // vm.allVideos.
                    videoAdapter.submitList(vm.getAllVideos())
                } else {
                    binding.loadingBar.visibility = View.GONE
                    binding.messageText.visibility = View.VISIBLE
                    binding.controlGroup.visibility = View.GONE
                }
            }

            // Fires after later changes to the list. A false value changes nothing.
            vm.isVideoUpdate.observe(viewLifecycleOwner) { changed ->
                if (!isAdded) return@observe
                if (changed) {
                    if (vm.isListEmpty()) {
                        binding.messageText.visibility = View.VISIBLE
                        binding.controlGroup.visibility = View.GONE
                    } else {
                        binding.controlGroup.visibility = View.VISIBLE
                        binding.messageText.visibility = View.GONE
                    }
                    binding.titleText.text = "${getString(R.string.all_videos)} (${vm.allVideos.size})"
                    // Resubmitting keeps the rows and the title count in step with the view model
                    // after each update.
                    videoAdapter.submitList(vm.getAllVideos())
                }
            }

        } catch (e: Exception) {
            // Any exception during setup is only logged, so views keep whatever state they had
            // reached.
            AnalyticsLogger.logError("initViewModel", e)
        }
    }

    /**
     * Passes the ad unit string, the shared counter, the premium flag and an online flag to
     * InterstitialAdManager. Nothing happens if the fragment has no activity.
     */
    fun showAdInterstitial() {
        Log.d("AdsInformation", "Call Admob Video Interstitial")
        activity?.let {
            InterstitialAdManager(it).loadInterstitial(
                getString(R.string.admob_inter_video_click),
                NullChecks.interstitialCounter,
                AppPrefs.isPremium(),
                run {
                    // Online when the active network has a Wi-Fi, cellular, Ethernet or VPN transport
                    val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Connectivity is checked once when this method is called, and a missing
                    // network or missing capabilities count as offline.
                    val activeNetwork = connectivityManager.activeNetwork
                    val capabilities = activeNetwork?.let { network -> connectivityManager.getNetworkCapabilities(network) }
                    capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                },
                VideoInterstitialLoadCallback(1)
            )
        }
    }

    /**
     * position must index videoAdapter.currentList. The player is given that item's index in
     * vm.allVideos, matched by equality.
     */
    fun openVideoPlayer(position: Int) {
        if (!isAdded) return;
        val intent = Intent(activity, VideoPlayerActivity::class.java)

        val video = videoAdapter.currentList[position]

        val itemPosition = diComponent.videosViewModel.allVideos.indexOf(video)

        // For example, if the item is found at index 2 of 5 videos, 2 is sent. If it is not found,
        // indexOf returns -1 and the default 0 is sent instead.
        val isValid = itemPosition != -1 && !diComponent.videosViewModel.allVideos.isEmpty() && itemPosition < diComponent.videosViewModel.allVideos.size

        val position = if (isValid) itemPosition else DEFAULT_VALUE
        intent.putExtra("exo_track_position", position)
        intent.putExtra("is_from_exo_folder", false)
        intent.putExtra("exo_folder_name", "")
        // The folder extras mark this as a start from the all-videos list rather than from a
        // folder.
        startActivity(intent)
    }

    /**
     * Reads the stored sort field and order and delegates to the view model. The adapter list is
     * not resubmitted here, and in this fragment new rows reach it only through the observers in
     * setupViews.
     */
    fun applySorting() {
        val sortingBy = diComponent.settings.sortingType
        val sortingOrder = diComponent.settings.sortOrder

        diComponent.videosViewModel.sortVideos(sortingBy, sortingOrder)
    }

    companion object {
        /**
         * Serves as the fallback player index and as the count shown in the title while loading.
         */
        const val DEFAULT_VALUE = 0
    }

    fun onVisible() {

    }

    fun onHidden() {}

}
