@file:JvmName("VideoSortOptions")

package app.extensions

import android.content.Context
import android.provider.MediaStore
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem

/**
 * The six rows of the video sorting sheet, one per MediaStore column that
 * VideosViewModel.sortVideos knows. The row whose key equals [selectedType] is marked selected.
 * A null context gives empty labels.
 */
fun buildVideoSortOptions(context: Context?, selectedType: String?): List<SortingItem> =
    buildSortOptions(context, selectedType, listOf(
        arrayOf(MediaStore.Video.Media.TITLE, R.string.video_sort_title, R.string.a_to_z, R.string.z_to_a),
        arrayOf(MediaStore.Video.Media.SIZE, R.string.video_sort_size, R.string.lowest, R.string.highest),
        arrayOf(MediaStore.Video.Media.DURATION, R.string.video_sort_duration, R.string.shortest, R.string.longest),
        arrayOf(MediaStore.Video.Media.RESOLUTION, R.string.video_sort_resolution, R.string.smallest, R.string.largest),
        arrayOf(MediaStore.Video.Media.DATE_MODIFIED, R.string.video_sort_date, R.string.oldest, R.string.latest),
        arrayOf(MediaStore.Video.Media.MIME_TYPE, R.string.video_sort_type, R.string.ascending, R.string.descending)
    ))

/** One SortingItem per row (column key, label, ascending text, descending text); the row keyed [selectedType] is selected. */
internal fun buildSortOptions(context: Context?, selectedType: String?, rows: List<Array<out Any>>): List<SortingItem> {
    fun text(id: Int) = context?.getString(id) ?: ""
    return rows.map { row ->
        val type = row[0] as String
        SortingItem(
            type,
            text(row[1] as Int),
            R.drawable.ic_video_sort,
            text(row[2] as Int),
            text(row[3] as Int),
            type == selectedType
        )
    }
}
