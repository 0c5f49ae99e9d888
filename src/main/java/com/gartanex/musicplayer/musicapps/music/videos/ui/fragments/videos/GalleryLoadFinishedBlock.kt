/*
 * Turns the rows of a finished MediaStore video query into the view model's catalogue. On an IO
 * worker it reads each row and skips rows with no path, a missing file or a zero size. For every
 * other row it builds a VideoItem and a MediaItem and adds both to the flat lists, and also to
 * per-folder maps when the row has a folder name. allVideos and allMediaItems are cleared first
 * and filled in step, so index i in one matches index i in the other; deleteVideo depends on that.
 * When the work completes it sets videoLoaded and destroys the loader so the query is not
 * delivered again.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import android.app.Activity
import android.database.Cursor
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import androidx.media3.common.MediaItem
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Called from onLoadFinished in getGalleryVideos on the main dispatcher. The parameter
 * sortingOrder is used here only as the SimpleDateFormat pattern passed to formatDate, and that
 * caller passes a day, month, year pattern. A null cursor leaves both flat lists cleared and still
 * marks loading as finished.
 */
suspend fun CoroutineScope.galleryLoadFinished(videosViewModel: VideosViewModel,
                                               activity: Activity,
                                               data: Cursor?,
                                               sortingOrder: String) {
    // The row scan runs on Dispatchers.IO while the caller suspends at await. An exception from a
    // row, for example a non-numeric size handed to toLong, is rethrown at await into the
    // launching coroutine, whose galleryExceptionHandler still sets videoLoaded to true.
    val async = async(Dispatchers.IO + videosViewModel.galleryExceptionHandler) {
        videosViewModel.run {

            // Per-folder results are built in these local maps and copied into the view model's
            // maps only after every row has been read.
            val videosByFolderLocal = HashMap<String, ArrayList<VideoItem>>()
            val mediaItemsByFolderLocal = HashMap<String, MutableList<MediaItem>>()
            allMediaItems.clear()
            allVideos.clear()
            data?.let { cursor ->
                while (cursor.moveToNext()) {
                    val folderName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))

                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    // A null column falls back to a fixed default string, so the later toLong
                    // calls and formatters always receive a value; a null title becomes Unknown.
                    val name = cursor.getString(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.TITLE ?: "Unknown"
                        )
                    ).takeIf { it != null } ?: "Unknown"

                    val size = cursor.getString(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.SIZE
                        )
                    ).takeIf { it != null } ?: "0"


                    // Height feeds both the label, where 1080 becomes 1080p, and the numeric
                    // height that the resolution sort compares.
                    val height = cursor.getString(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.HEIGHT
                        )
                    ).takeIf { it != null } ?: "720"


                    val resolution = cursor.getString(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.RESOLUTION
                        )
                    ).takeIf { it != null } ?: "0x0"


                    // Duration and the two dates are kept as raw strings, parsed with toLong for
                    // the numeric sort keys, and also turned into display text by formatDuration
                    // and formatDate.
                    val duration = (cursor.getString(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.DURATION
                        )
                    ).takeIf { it != null } ?: "12345")

                    val date_added = (cursor.getString(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.DATE_ADDED
                        )
                    ).takeIf { it != null } ?: "1675748069339")
                    val date_modified = (cursor.getString(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.DATE_MODIFIED
                        )
                    ).takeIf { it != null } ?: "1675748069339")

                    val extension = (cursor.getString(
                        cursor.getColumnIndex(
                            MediaStore.Video.Media.MIME_TYPE
                        )
                    ).takeIf { it != null } ?: "Video")
                    val path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))

                    // A row is kept only when it has a path, the file exists on disk and the
                    // parsed size is not zero. A null folder name still lets the row into
                    // allVideos and allMediaItems, but not into any folder.
                    if (path != null) {
                        val file = File(path)
                        if (file.exists() && size.toLong() != 0.toLong()) {
                            if (folderName != null) {
                                // The first video of a folder creates that folder's two lists, and
                                // later videos append to them. This keeps each folder's VideoItem
                                // list and MediaItem list the same length and in cursor order.
                                if (videosByFolderLocal.containsKey(folderName)) {
                                    val folderList = videosByFolderLocal[folderName]!!
                                    val mediaList = mediaItemsByFolderLocal[folderName]!!
                                    folderList.add(
                                        VideoItem(
                                            name,
                                            formatSize(size),
                                            size.toLong(),
                                            "${height}p",
                                            height.toLong(),
                                            resolution,
                                            formatDuration(duration),
                                            duration.toLong(),
                                            VideosViewModel.formatDate(date_added.toLong(), sortingOrder),
                                            date_added.toLong(),
                                            VideosViewModel.formatDate(date_modified.toLong(), sortingOrder),
                                            date_modified.toLong(),
                                            extension,
                                            path
                                        )
                                    )
                                    videosByFolderLocal[folderName] = folderList


                                    mediaList.add(MediaItem.fromUri(path))
                                    mediaItemsByFolderLocal[folderName] = mediaList

                                } else {
                                    val videoList = ArrayList<VideoItem>()
                                    val mediaList = ArrayList<MediaItem>()
                                    videoList.add(
                                        VideoItem(
                                            name,
                                            formatSize(size),
                                            size.toLong(),
                                            "${height}p",
                                            height.toLong(),
                                            resolution,
                                            formatDuration(duration),
                                            duration.toLong(),
                                            VideosViewModel.formatDate(date_added.toLong(), sortingOrder),
                                            date_added.toLong(),
                                            VideosViewModel.formatDate(date_modified.toLong(), sortingOrder),
                                            date_modified.toLong(),
                                            extension,
                                            path
                                        )
                                    )
                                    videosByFolderLocal[folderName] = videoList

                                    mediaList.add(MediaItem.fromUri(path))
                                    mediaItemsByFolderLocal[folderName] = mediaList

                                }

                            }


                            // The flat list gets its own VideoItem instance. allMediaItems is
                            // appended right after it, which keeps the two flat lists
                            // index-aligned.
                            allVideos.add(
                                VideoItem(
                                    name,
                                    formatSize(size),
                                    size.toLong(),
                                    "${height}p",
                                    height.toLong(),
                                    resolution,
                                    formatDuration(duration),
                                    duration.toLong(),
                                    VideosViewModel.formatDate(date_added.toLong(), sortingOrder),
                                    date_added.toLong(),
                                    VideosViewModel.formatDate(date_modified.toLong(), sortingOrder),
                                    date_modified.toLong(),
                                    extension,
                                    path
                                )
                            )

                            allMediaItems.add(MediaItem.fromUri(path))

                        }
                    }

                }
                // The cursor is closed here, once all rows have been read.
                cursor.close()


                // Now, add the folder and its videos to the final list
                for (folder in videosByFolderLocal.entries) {
                    // Copying overwrites the entries for folders found in this query. Keys already
                    // in videosByFolder that are absent from this query are left as they were.
                    videosByFolder[folder.key] = folder.value
                }

                for (mediaItem in mediaItemsByFolderLocal.entries) {
                    mediaItemsByFolder[mediaItem.key] = mediaItem.value
                }

            }
        }

    }.await()
    // Set after await on the caller's dispatcher. From onLoadFinished that is the main dispatcher,
    // so the LiveData is written on the main thread.
    videosViewModel.videoLoaded.value = true

    // Destroying the loader stops further onLoadFinished deliveries for loaderId; getGalleryVideos
    // creates it again only while allVideos is empty. The cast requires the activity to be an
    // AppCompatActivity.
    val loaderManager = LoaderManager.getInstance(activity as AppCompatActivity)
    loaderManager.destroyLoader(videosViewModel.loaderId)
}
