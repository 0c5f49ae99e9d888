package com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song

import android.widget.ImageView
import artwork.Artwork
import imageloader.CoverTarget

/**
 * Used as the target for song cover requests on a row's album-art view.
 */
class SongCoverTarget(imageView: ImageView) : CoverTarget(imageView) {
    // Nothing beyond the base target's handling is applied here.
    override fun setResource(drawable: Artwork?) {
    }
}
