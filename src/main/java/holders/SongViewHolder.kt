package holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.songs.ui.BaseSongItemClickHandler
import com.airbnb.lottie.LottieAnimationView
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song.SongAdapter
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity

/**
 * A song row of [SongAdapter]. Every view is optional, so layouts without one of them still work.
 * Tapping the row plays the list from it and opens the now-playing sheet (or an interstitial, see
 * MainActivity.showAdsOnClick); the menu opens the song's bottom sheet.
 */
open class SongViewHolder(val adapter: SongAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView? = view.findViewById(R.id.title)
    val artist: TextView? = view.findViewById(R.id.text)
    val album: TextView? = view.findViewById(R.id.text2)
    val albumArt: ImageView? = view.findViewById(R.id.image)
    val menu: View? = view.findViewById(R.id.menu)
    val animationView: LottieAnimationView? = view.findViewById(R.id.animationView)

    init {
        view.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.listener.playSongAt(position)
                (adapter.fragment as? MainActivity)?.showAdsOnClick()
            }
        }
        val menuHandler = object : BaseSongItemClickHandler(adapter.fragment) {
            override fun getSong(): Song = adapter.dataSet[bindingAdapterPosition]
        }
        menu?.setOnClickListener { v ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                menuHandler.onClick(v)
            }
        }
    }
}
