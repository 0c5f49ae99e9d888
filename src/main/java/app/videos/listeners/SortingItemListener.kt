package app.videos.listeners

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem

/**
 * A row of a sorting sheet was picked. Implemented by the video (SortingSelectionListener) and
 * the song (SortingItemSelectListener) sheets.
 */
interface SortingItemListener {
    fun onSortingSelected(sortingItem: SortingItem)
}
