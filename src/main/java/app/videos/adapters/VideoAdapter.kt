/*
 * Shows a list of videos mixed with ad slots in a RecyclerView. Each null entry in the submitted
 * list is an ad slot, and every other entry is a video. getItemViewType labels positions 1 or 2,
 * and onCreateViewHolder builds either an ad holder or a video row; for rows, the layout depends
 * on viewMode. onBindViewHolder fills video rows through data binding with the shared click
 * listener, and starts a native ad load each time an ad slot is bound.
 */
package app.videos.adapters

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobVideoNativeAds
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import app.ads.AdLoadCallback
import app.common.AppPrefs
import app.dialogs.NullChecks
import app.ui.adapters.MultiTypeDiffCallback
import app.video.listeners.VideoClickListener
import app.databinding.BaseAdsHolderBinding
import app.databinding.VideoItemBindingBase
import app.databinding.VideoSelectionBindingBase

/**
 * viewMode is read only in onCreateViewHolder, where 0 means the grid layout and any other value
 * means the list layout, so holders that already exist keep their layout after it changes.
 */
class VideoAdapter(var viewMode: Int) : ListAdapter<VideoItem?, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Copied into each video row binding as its handler during bind, so a change reaches visible
     * rows only when they are bound again.
     */
    var clickListener: VideoClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is null for ad slots, but those positions have view type 2, so only the ad branch
        // runs for them.
        val videoItem = getItem(position)
        when (holder.itemViewType) {
            1 -> {
                val itemHolder = holder as ListBindingHolder
                // The grid layout gives VideoItemBindingBase and the list layout gives
                // VideoSelectionBindingBase, so both binding classes are matched here.
                when (val binding = itemHolder.binding) {
                    is VideoItemBindingBase -> {
                        binding.video = videoItem
                        binding.position = position
                        binding.handler = clickListener
                        // Marks every binding expression dirty, so a recycled row shows the new
                        // video, position and handler rather than the previous ones.
                        binding.invalidateAll()
                    }
                    is VideoSelectionBindingBase -> {
                        binding.video = videoItem
                        binding.position = position
                        binding.handler = clickListener
                        binding.invalidateAll()
                    }
                }

            }
            // Every bind of an ad slot, including the rebind of a recycled ad holder, sends a new
            // load request.
            2 -> {
                val itemHolder = holder as ThumbnailBindingHolderAlt
                val binding = itemHolder.binding
                Log.d("AdsInformation", "Call Video Native Home")
                val context = binding.root.context
                // Online when a Wi-Fi, cellular, ethernet or VPN transport is available
                val isNetworkConnected = if (context != null) {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                    } else {
                        false
                    }
                } else {
                    false
                }
                // The call receives the ad unit id from a string resource, along with the ad mode,
                // the premium flag and the connectivity result; the cast requires the row's
                // context to be an Activity.
                AdmobVideoNativeAds.loadVideoNativeAds(
                    binding.root.context as Activity,
                    binding.adsPlaceHolder,
                    binding.root.context.getString(R.string.admob_native_video_all),
                    NullChecks.nativeAdMode,
                    AppPrefs.isPremium(),
                    isNetworkConnected,
                    AdLoadCallback(5)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Type 2 marks null entries, which get the ad layout, and every other type gets a video
        // row.
        return if (viewType == 2) {
            val binding: BaseAdsHolderBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_ads,
                parent,
                false
            )
            ThumbnailBindingHolderAlt(binding)
        } else {
            // For example, viewMode 0 inflates item_videos_grid, while 1 or any other value
            // inflates item_videos_list.
            if (viewMode == 0) {
                val binding: VideoItemBindingBase = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_videos_grid,
                    parent,
                    false
                )
                ListBindingHolder(binding)
            } else {
                val binding: VideoSelectionBindingBase = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_videos_list,
                    parent,
                    false
                )
                ListBindingHolder(binding)
            }
        }
    }

    // Null entries in the list are ad slots
    override fun getItemViewType(position: Int): Int {
        // currentList is the list most recently submitted, so a list [video, video, null] gives
        // the types 1, 1, 2.
        return if (currentList[position] != null) {
            1
        } else {
            2
        }
    }

    companion object {
        /**
         * One callback serves every VideoAdapter instance, and the cast lets it compare the
         * nullable VideoItem entries.
         */
        private val diffCallback = MultiTypeDiffCallback(12) as DiffUtil.ItemCallback<VideoItem?>
    }
}
