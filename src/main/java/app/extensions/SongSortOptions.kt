@file:JvmName("SongSortOptions")

package app.extensions

import android.content.Context
import android.provider.MediaStore
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem

/**
 * The six rows of the song sorting sheet, one per column SortingAudioBottomSheet labels
 * (date modified, duration, size, title, artist, album). The row whose key equals [selectedType]
 * is marked selected. A null context gives empty labels.
 */
fun buildSongSortOptions(context: Context?, selectedType: String?): List<SortingItem> =
    buildSortOptions(context, selectedType, listOf(
        arrayOf(MediaStore.MediaColumns.DATE_MODIFIED, R.string.lists_sort_date, R.string.oldest, R.string.latest),
        arrayOf(MediaStore.Audio.Media.DURATION, R.string.lists_sort_duration, R.string.shortest, R.string.longest),
        arrayOf(MediaStore.Audio.Media.SIZE, R.string.lists_sort_size, R.string.smallest, R.string.largest),
        arrayOf(MediaStore.Audio.Media.TITLE, R.string.lists_sort_title, R.string.a_to_z, R.string.z_to_a),
        arrayOf(MediaStore.Audio.Media.ARTIST, R.string.lists_sort_artist, R.string.ascending, R.string.descending),
        arrayOf(MediaStore.Audio.Media.ALBUM, R.string.lists_sort_album, R.string.ascending, R.string.descending)
    ))
