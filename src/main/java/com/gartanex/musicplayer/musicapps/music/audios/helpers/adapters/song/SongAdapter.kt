/*
 * Shows a list of Song rows in a RecyclerView, where each row's Song.viewType picks either a song
 * row (1) or a native ad row (2). onCreateViewHolder builds the holder for that type and
 * onBindViewHolder fills it. For song rows it sets the texts and cover, then colors the row
 * against MusicPlayerRemote.currentSong and shows a play animation while playback runs. Ad rows
 * request a native ad on every bind, passing whether a network is available. Playback changes
 * reach the screen only through the notify calls in setPlayPauseAnimation, setCurrentSongId and
 * updateSongs, which make RecyclerView rebind rows.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.common.ViewHelpers
import ads.AdSlots
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobAudioNativeAds

import ads.AdLoadCallback
import app.ui.adapters.PlayAnimationTask
import services.MusicServiceCallback
import com.bumptech.glide.Glide
import songs.artwork
import app.dialogs.NullChecks
import app.databinding.BaseAdsPlaceholderBinding
import holders.AdViewHolder
import holders.AdapterCallback
import holders.SongViewHolder
import app.common.AppPrefs
import music.remote.MusicPlayerRemote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class SongAdapter(
    val fragment: FragmentActivity,
    var dataSet: MutableList<Song>,
    val layoutId: Int,
    listener: MusicServiceCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The row layout defaults to item_list. */
    constructor(fragment: FragmentActivity, dataSet: MutableList<Song>, listener: MusicServiceCallback) :
        this(fragment, dataSet, R.layout.item_list, listener)

    /** The listed rows (songs and ad rows). */
    val songs: MutableList<Song>
        get() = dataSet

    /**
     * The constructor's MusicServiceCallback is kept here under the AdapterCallback type.
     */
    val listener: AdapterCallback = listener

    /**
     * Added to the coroutine context of the update launched in setPlayPauseAnimation.
     */
    val scope = SongExceptionHandler()

    init {
        val currentSongId = MusicPlayerRemote.currentSong.id
        // Stable ids come from getItemId, so every row in dataSet, ad rows included, needs a
        // distinct Song.id.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Matches getItemViewType; any view type other than 1 or 2 binds nothing.
        when (holder.itemViewType) {
            1 -> {
                val songHolder = holder as SongViewHolder
                val song = dataSet[position]
                songHolder.title?.text = song.title
                songHolder.artist?.text = song.artistName
                loadCover(song, songHolder)
                // The highlight is recomputed on every bind, so a row changes look only after it
                // is rebound.
                val isActiveSong = song.id == MusicPlayerRemote.currentSong.id
                if (isActiveSong) {
                    applyColors(songHolder, R.attr.selectedSongColor)
                    if (MusicPlayerRemote.isPlaying) {
                        showAnimation(songHolder)
                    }
                } else {
                    // Needed for recycled holders: applyColors also hides the animation view, so a
                    // row that once held the playing song loses its highlight and animation.
                    applyColors(songHolder, R.attr.songItemsColor)
                }
            }

            2 -> {
                val adsHolder = holder as AdViewHolder
                val TAG = "AdsInformation"
                Log.d(TAG, "Call Songs Native Home")
                val adsBinding = adsHolder.binding
                // A new ad load is requested each time this row is bound, including on every
                // rebind.
                AdmobAudioNativeAds().loadNativeAds(
                    adsBinding.root.context as Activity,
                    adsBinding.adsPlaceHolder,
                    adsBinding.root.context.getString(R.string.admob_native_music_all),
                    NullChecks.ALL_NATIVE_ADS, AppPrefs.isPremium(),
                    // Connected only when the active network has a usable transport
                    adsBinding.root.context.let { context ->
                        if (context != null) {
                            // The last argument is true only if an active network exists and
                            // reports Wi-Fi, cellular, Ethernet or VPN transport; otherwise it is
                            // false.
                            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val activeNetwork = manager.activeNetwork
                            if (activeNetwork != null) {
                                val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                                networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    },
                    AdLoadCallback(2)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only type 2 gets the ad layout; every other type gets a song row.
        return if (viewType == 2) {
            val adsBinding =
                DataBindingUtil.inflate<BaseAdsPlaceholderBinding>(
                    layoutInflater,
                    R.layout.item_ads_audio,
                    parent,
                    false
                )

            AdViewHolder(adsBinding)
        } else {
            // If layoutId names no layout resource, item_list is used instead.
            val view = try {
                layoutInflater.inflate(layoutId, parent, false)
            } catch (e: Resources.NotFoundException) {
                layoutInflater.inflate(R.layout.item_list, parent, false)
            }
            createViewHolder(view)
        }
    }

    /**
     * Subclasses override this to supply their own holder for song rows.
     */
    open fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return SongViewHolder(this, view)
    }

    open fun loadCover(song: Song, holder: SongViewHolder) {
        // Layouts without an album art view skip cover loading.
        val albumArt = holder.albumArt ?: return

        // Load des muziekcover met Glide
        Glide.with(fragment)
            .load(song.artwork)
            .placeholder(R.drawable.default_album_art)
            .error(R.drawable.default_album_art)
            .into(albumArt)
    }

    /**
     * colorPrimary is a theme attribute id such as R.attr.selectedSongColor, resolved against the
     * row's context.
     */
    fun applyColors(holder: SongViewHolder, colorPrimary: Int) {
        val context = holder.itemView.context
        val primaryColor = AdSlots.themeColor(context, colorPrimary)

        // Kleurinstellingen voor de verschillende UI-elementen
        holder.title?.setTextColor(primaryColor)
        holder.artist?.setTextColor(primaryColor)
        holder.album?.setTextColor(primaryColor)
        // The overflow menu icon gets the same tint as the texts.
        holder.menu?.let { menu -> ViewHelpers.tintIcon(menu, primaryColor) }

        // Verberg de afspeelanimatie
        holder.animationView?.let { animationView ->
            animationView.visibility = View.GONE
        }
    }

    /**
     * The listener is added before the view is made visible, so the animation task runs once just
     * before the next draw.
     */
    fun showAnimation(holder: SongViewHolder) {
        val animationView = holder.animationView
        if (animationView != null) {
            OneShotPreDrawListener.add(animationView, PlayAnimationTask(animationView, animationView, 1))
            animationView.visibility = View.VISIBLE
        }
    }

    /**
     * Redraws only the first row whose id matches, or nothing if no row has it; the lookup runs on
     * the main thread.
     */
    fun setPlayPauseAnimation(id: Long) {
        // This try covers only starting the coroutine; errors inside the launched block go through
        // its context instead.
        try {
            CoroutineScope(kotlinx.coroutines.Dispatchers.Main + scope).launch {
                val position = dataSet.indexOfFirst { it.id == id }
                if (position != -1) {
                    notifyItemChanged(position)
                }
            }
        } catch (e: Exception) {
            // Failures while starting the update are ignored
        }
    }

    /** Marks the playing song: its row and the previously marked one are redrawn. */
    fun setCurrentSongId(id: Long) {
        // Rebinds every row, and each bind compares its song with MusicPlayerRemote.currentSong.
        notifyDataSetChanged()
    }

    open fun updateSongs(id: Long, dataSet: List<Song>) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        this.dataSet = ArrayList(dataSet)
        notifyDataSetChanged()
    }


    /**
     * Ad rows count as items too.
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * The song id doubles as the stable RecyclerView id.
     */
    override fun getItemId(i: Int): Long {
        return dataSet[i].id
    }

    /**
     * The row type is taken from the model, so ad rows are Song entries with viewType 2.
     */
    override fun getItemViewType(position: Int): Int {
        return dataSet[position].viewType
    }
}
