package covers

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.player.PlayerPlaybackControlsFragment

/**
 * Artwork load of the player: a song without artwork shows the play/pause animation in its place,
 * a loaded artwork shows the cover again. Glide still sets the result (or error) on the view.
 */
class ArtworkRequestListener(private val fragment: PlayerPlaybackControlsFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.setAnimationVisible(true)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        fragment.setAnimationVisible(false)
        return false
    }
}
