package listeners

import android.view.View

/** Click on an artist; the view is the shared-element source for the details screen. */
interface ArtistClickListener {
    fun onArtistClick(artistId: Long, view: View)
}
