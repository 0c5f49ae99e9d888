package app.lifecycle

import android.view.View

/** A details screen whose song list can be redrawn and which can open another album. */
interface Refreshable {
    /** Redraws the song list (for example after the playing song changed). */
    fun refreshAdapter()

    /** Opens the album's details, with [views] as the shared-element source. */
    fun navigateToAlbum(albumId: Long, views: View)
}
