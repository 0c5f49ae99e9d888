package listeners

import android.view.View

/** Click on an album tile; the view is the shared-element source for the details screen. */
interface ItemClickListener {
    fun onAlbumClick(id: Long, view: View)
}
