/*
 * Holds the device's video catalogue for the videos screens: a flat VideoItem list and a map from
 * folder name to VideoItem list, each paired with a MediaItem list that must stay index-aligned
 * with it. getGalleryVideos starts a MediaStore cursor query, and galleryLoadFinished parses the
 * result into these collections. sortVideos rebuilds them in a new order and deleteVideo removes
 * one entry from both sides. The list getters return copies, some with null slots inserted where
 * the code's comments place ads. Completion is signalled through the videoLoaded and videoUpdate
 * LiveData, which the exception handlers also set so observers are not left waiting.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.media3.common.MediaItem
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.FolderItem
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.AnalyticsLogger

class VideosViewModel : ViewModel() {
    /**
     * Reset to false by searchVideo after onComplete runs; no code in this class sets it to true.
     */
    var isSearching = false
    val searchResults = ArrayList<VideoItem>()

    /**
     * Maps a folder display name to its videos. The same key in mediaItemsByFolder holds
     * MediaItems in the same order, and deleteVideo removes by position from both.
     */
    var videosByFolder: HashMap<String, ArrayList<VideoItem>> = HashMap<String, ArrayList<VideoItem>>()
    /**
     * allVideos and allMediaItems are parallel: entry i of allMediaItems is built from the path of
     * entry i of allVideos. Both are vars because sortVideos swaps in new instances.
     */
    var allVideos = ArrayList<VideoItem>()
    var mediaItemsByFolder = HashMap<String, MutableList<MediaItem>>()
    var allMediaItems = ArrayList<MediaItem>()

    /**
     * The same id is used by initLoader here and by destroyLoader in galleryLoadFinished, so both
     * calls must see this one value.
     */
    val loaderId = 77
    /**
     * Nullable, so observers can tell "no signal yet" apart from a signal. Every assignment in
     * this code sets it to true, meaning loading ended, whether it succeeded or failed.
     */
    val videoLoaded = MutableLiveData<Boolean?>()

    /**
     * Empties the four collections in place. sortVideos calls this on the main thread just before
     * assigning the new sorted instances, so any outside holder of the old instances sees them
     * empty.
     */
    fun clearLists() {
        videosByFolder.clear()
        allVideos.clear()
        allMediaItems.clear()
        mediaItemsByFolder.clear()
    }

    /**
     * Stops sortVideos from starting a second run. It is set before launching and reset after the
     * new lists have been swapped in.
     */
    var isSorting = false

    /**
     * The identity map exposes the value as read-only LiveData, so observers cannot set it.
     */
    val isVideoLoaded =
        videoLoaded.map { it }

    /**
     * Set to true after deleteVideo or sortVideos finishes, and also by videoExceptionHandler when
     * either of them fails.
     */
    val videoUpdate = MutableLiveData<Boolean>()
    val isVideoUpdate =
        videoUpdate.map { it }

    /**
     * Removes the video from allVideos and from its folder, keeping the parallel media item lists
     * in step. videoUpdate is posted on the main thread once the work finishes.
     */
    fun deleteVideo(videoToDelete: VideoItem) {
        // Both the launch and the inner async use the main dispatcher; await only orders the
        // removal before videoUpdate is set.
        viewModelScope.launch(Dispatchers.Main + videoExceptionHandler) {
            val async = async(Dispatchers.Main + videoExceptionHandler) {
                // Remove from allVideos
                if (allVideos.contains(videoToDelete)) {


                    // The index is read before removal so that the MediaItem at the same position
                    // can be dropped, which relies on the two flat lists being index-aligned.
                    // contains and indexOf use VideoItem equality, so the first equal entry is the
                    // one removed.
                    val indexOfVideo = allVideos.indexOf(videoToDelete)

                    allVideos.remove(videoToDelete)
                    allMediaItems.removeAt(indexOfVideo)
                    Log.e("HomeViewModelTAG", "indexOfVideo = $indexOfVideo")

                }
                // Both values stay null when no folder holds the video, and in that case the
                // folder step below is skipped.
                var videoIndex: Int? = null
                var folderName: String? = null

                // Scans every non-empty folder. If an equal video sits in more than one folder,
                // the last folder visited wins, because the loop does not stop at a match.
                for (folderItem in getVideosFoldersList()) {
                    if (videosByFolder[folderItem.folderName]?.contains(videoToDelete) == true) {
                        videoIndex = videosByFolder[folderItem.folderName]?.indexOf(videoToDelete)
                        folderName = folderItem.folderName

                        Log.e("HomeViewModelTAG", "index = $videoIndex")
                        Log.e("HomeViewModelTAG", "folderName = $folderName")

                    }
                }

                // Remove from videosByFolder
                folderName?.let { folderName ->
                    videoIndex?.let { position ->
                        videosByFolder[folderName]?.removeAt(position)
                        // Removing at the same position keeps the folder's MediaItem list aligned
                        // with its VideoItem list. A folder that becomes empty is dropped from
                        // both maps, so it no longer appears in the folder getters.
                        mediaItemsByFolder[folderName]?.removeAt(position)
                        // Check if the folder is empty and remove it
                        if (videosByFolder[folderName]?.isEmpty() == true) {
                            videosByFolder.remove(folderName)
                            mediaItemsByFolder.remove(folderName)
                        }
                    }
                }
            }
            async.await()
            // Set only after await, so observers refresh once the lists have actually changed.
            videoUpdate.value = true
        }
    }


    /**
     * Each handler prints the stack trace and then publishes its completion signal anyway, so an
     * observer waiting on the LiveData is released after a failure. searchExceptionHandler has no
     * LiveData to set.
     */
    val galleryExceptionHandler = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
        videoLoaded.value = true
    }
    val videoExceptionHandler = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
        videoUpdate.value = true
    }
    val searchExceptionHandler = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
    }

    /**
     * Starts the MediaStore query only when allVideos is empty. With a null activity or an already
     * filled list it sets videoLoaded at once and keeps the cached data. sortingType and
     * sortingOrder become the query's ORDER BY clause.
     */
    fun getGalleryVideos(activity: FragmentActivity?, sortingType: String, sortingOrder: String) {

        if (activity != null) {
            if (isListEmpty()) {
                // Rows come from the external video table. The projection lists exactly the
                // columns galleryLoadFinished reads by name, and DATA supplies the file path used
                // for the existence check and the MediaItem URIs.
                val mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                val projection = arrayOf(
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,  // Used to group videos by folder
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_ADDED,  // Include date_added for sorting
                    MediaStore.Video.Media.DATE_MODIFIED,  // Include date_modified for sorting
                    MediaStore.Video.Media.MIME_TYPE,  // Include mime_type for sorting
                    MediaStore.Video.Media.DATA
                )

// Define the selection and sorting order
                val selection =
                    "mime_type ='video/mp4' OR mime_type ='video/x-ms-wmv' OR mime_type ='video/x-matroska' OR mime_type ='video/avi' OR mime_type ='video/x-msvideo' OR mime_type ='video/quicktime'"
                // sortOrder is the ORDER BY text: a column constant such as
                // MediaStore.Video.Media.SIZE followed by ASC or DESC. The selection above limits
                // rows to six fixed MIME types.
                val sortOrder = "$sortingType $sortingOrder"


                // The callbacks capture the activity, the query arguments and this view model.
                // onLoaderReset is empty; galleryLoadFinished closes the cursor itself.
                val callbacks = object : LoaderManager.LoaderCallbacks<Cursor> {
                    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
                        return CursorLoader(activity, mediaUri, projection, selection, null, sortOrder)
                    }

                    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
                        // Parsing is launched in viewModelScope, so it is cancelled if the view
                        // model is cleared. The pattern passed here is the format used for every
                        // VideoItem date string.
                        viewModelScope.launch(Dispatchers.Main + galleryExceptionHandler) {
                            galleryLoadFinished(this@VideosViewModel, activity, data, "dd,MMMM,yyyy")
                        }
                    }

                    override fun onLoaderReset(loader: Loader<Cursor>) {
                    }
                }

                // The cast requires an AppCompatActivity. The loader belongs to that activity's
                // LoaderManager, which is the same one galleryLoadFinished uses to destroy it. If
                // a loader with loaderId is still alive, initLoader reuses it rather than creating
                // a new one.
                val loaderManager = LoaderManager.getInstance(activity as AppCompatActivity)
                loaderManager.initLoader(loaderId, null, callbacks)

            } else {
                videoLoaded.value = true
            }
        } else {
            videoLoaded.value = true
        }
    }


    /**
     * Builds one FolderItem per non-empty folder from the path of its first video, with folderSize
     * set to the folder's video count. The result is sorted from the largest count to the
     * smallest, so folder A with 5 videos and folder B with 2 give [A, B].
     */
    fun getVideosFoldersList(): ArrayList<FolderItem> {
        val folderList = ArrayList<FolderItem>()

        // Folders whose list is empty are filtered out before value[0] is read, so the first
        // element always exists.
        val folderItems = videosByFolder.entries
            .asSequence()
            .filter { it.value.isNotEmpty() }
            .map { it.key to it.value[0] }  // Take the first video in the list for each folder
            .map {
                FolderItem(
                    it.first,
                    it.second.videoPath,
                    folderSize = videosByFolder[it.first]?.size ?: 0
                )
            }
            .sortedByDescending { it.folderSize }
            .toList()

        folderList.addAll(folderItems)


        return folderList
    }

    /**
     * Gives the same FolderItems as getVideosFoldersList, but sorted from the smallest count to
     * the largest, with a null placeholder added at index 0 when there is at least one folder. A
     * with 5 and B with 2 give [null, B, A]; an empty map gives an empty list.
     */
    fun getVideosFoldersListWithAds(): ArrayList<FolderItem?> {
        val folderList = ArrayList<FolderItem?>()

        val folderItems: List<FolderItem?> =
            videosByFolder.entries
                .asSequence()
                .filter { it.value.isNotEmpty() }
                .map { it.key to it.value[0] }  // Take the first video in the list for each folder
                .map {
                    FolderItem(
                        it.first,
                        it.second.videoPath,
                        folderSize = videosByFolder[it.first]?.size ?: 0
                    )
                }
                .sortedBy { it.folderSize }
                .toList()

        folderList.addAll(folderItems)

        try {
            if (folderList.isNotEmpty()) {
                folderList.add(0, null)
            }
        } catch (e: Exception) {
            AnalyticsLogger.logError("getVideosFromFolder", e)
        }
        return folderList
    }

    /**
     * Returns a copy of the folder's videos with null placeholders inserted, or null when the
     * folder name is not a key. The cached list itself is not modified.
     */
    fun getVideosInFolder(folderName: String): ArrayList<VideoItem?>? {
        val videoList = ArrayList<VideoItem?>()
        if (videosByFolder[folderName] != null) {
            videoList.addAll(videosByFolder[folderName]!!)

            try {
                // A list of 10 or more videos gets a null at index 10 and then one every 13 slots.
                // lastPosition is the largest value of 10 plus a multiple of 13 that is not above
                // the original size. For example, 30 videos give 10 + (20 / 13) * 13 = 23, so
                // nulls land at final indices 10 and 23 and the result holds 32 entries. With
                // exactly 10 videos the single null is appended at the end.
                if (videoList.isNotEmpty() && videoList.size > 9) {
                    // Calculate positions where ads should be added (10, 23, 36, etc.)
                    val startPosition = 10
                    val step = 13  // Difference between positions of ads (23 - 10 = 13)
                    val lastPosition =
                        startPosition + ((videoList.size - startPosition) / step) * step

                    // Nulls are inserted in ascending order, so each one shifts the later videos
                    // right and the 13-slot gap includes the placeholder itself. Every index stays
                    // in bounds because lastPosition never exceeds the original size.
                    for (position in startPosition..lastPosition step step) {
                        videoList.add(position, null)
                    }
                }
            } catch (e: Exception) {
                AnalyticsLogger.logError("getVideosFromFolder", e)
            }
            return videoList
        }
        return null
    }


    /**
     * JvmName gives Java callers a distinct name. The result copies allVideos with a null at index
     * 0 when it is non-empty, so each video's index is one higher than its match in allMediaItems.
     */
    @JvmName("getAllVideosWithAds")
    fun getAllVideos(): ArrayList<VideoItem?> {
        val videoList = ArrayList<VideoItem?>()
        videoList.addAll(allVideos)
        try {
            if (videoList.isNotEmpty()) {
                videoList.add(0, null)
            }
        } catch (e: Exception) {
            AnalyticsLogger.logError("getVideosFromFolder", e)
        }
        return videoList
    }

    /**
     * getGalleryVideos uses this as its cache test: a non-empty flat list means the gallery is
     * already loaded and the query is skipped.
     */
    fun isListEmpty(): Boolean {
        return allVideos.isEmpty()
    }


    /**
     * Rebuilds all four collections in a new order, swaps them in on the main thread, then sets
     * videoUpdate; a call made while a sort is running is ignored. Each branch sorts the flat list
     * and every folder by one VideoItem field, then regenerates the MediaItem lists from the
     * sorted videos' paths so they stay index-aligned. Kotlin's sortedBy is stable, so videos with
     * equal keys keep their previous relative order.
     */
    fun sortVideos(sortingType: String, sortingOrder: String) {


        // Results go into fresh collections, so the live ones stay untouched while the IO work
        // runs.
        val videosByFolder1 = HashMap<String, ArrayList<VideoItem>>()
        var allVideos1 = ArrayList<VideoItem>()
        val mediaItemsByFolder1 = HashMap<String, MutableList<MediaItem>>()
        val allMediaItems1 = ArrayList<MediaItem>()




        if (!isSorting) {
            isSorting = true
            viewModelScope.launch(Dispatchers.Main + videoExceptionHandler) {
                val async = async(Dispatchers.IO + videoExceptionHandler) {

                    // sortingType is matched against MediaStore column constants and sortingOrder
                    // against the exact strings DESC and ASC.
                    when (sortingType) {
                        // Names compare by Kotlin String ordering, which is case-sensitive, so all
                        // uppercase initials sort before lowercase ones.
                        MediaStore.Video.Media.TITLE -> {
                            when (sortingOrder) {
                                "DESC" -> {
                                    // Sort the videos by name in descending order

                                    allVideos1 = ArrayList(allVideos.sortedByDescending { it.videoName })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedByDescending { it.videoName })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    // A second pass derives each folder's MediaItem list from its
                                    // already sorted VideoItem list, so both lists share the same
                                    // order.
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }

                                "ASC" -> {
                                    // Sort the videos by name in ascending order

                                    allVideos1 = ArrayList(allVideos.sortedBy { it.videoName })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedBy { it.videoName })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }

                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }
                            }
                        } // Based On NAME


                        // Size sorts compare the numeric byte count rather than the formatted
                        // text, so 900 kB sorts below 1.5 MB.
                        MediaStore.Video.Media.SIZE -> {
                            when (sortingOrder) {
                                "DESC" -> {
                                    // Sort the videos by size in descending order

                                    allVideos1 = ArrayList(allVideos.sortedByDescending { it.videoSize })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedByDescending { it.videoSize })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }

                                "ASC" -> {
                                    // Sort the videos by size in ascending order

                                    allVideos1 = ArrayList(allVideos.sortedBy { it.videoSize })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedBy { it.videoSize })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }
                            }
                        } // Based on Size


                        // Duration sorts compare the numeric videoDurationLong rather than the
                        // formatted time text.
                        MediaStore.Video.Media.DURATION -> {
                            when (sortingOrder) {
                                "DESC" -> {
                                    // Sort the videos by duration in descending order

                                    allVideos1 = ArrayList(allVideos.sortedByDescending { it.videoDurationLong })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedByDescending { it.videoDurationLong })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }

                                "ASC" -> {
                                    // Sort the videos by duration in ascending order

                                    allVideos1 = ArrayList(allVideos.sortedBy { it.videoDurationLong })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedBy { it.videoDurationLong })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }
                            }
                        } // Based on Duration


                        // Resolution sorts use only the videoHeight field; the resolution string
                        // plays no part, so videos of equal height keep their earlier order.
                        MediaStore.Video.Media.RESOLUTION -> {
                            when (sortingOrder) {
                                "DESC" -> {
                                    // Sort the videos by resolution in descending order

                                    allVideos1 = ArrayList(allVideos.sortedByDescending { it.videoHeight })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedByDescending { it.videoHeight })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }

                                "ASC" -> {
                                    // Sort the videos by resolution in ascending order

                                    allVideos1 = ArrayList(allVideos.sortedBy { it.videoHeight })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedBy { it.videoHeight })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }
                            }
                        } // Based on Resolution


                        // Dates compare by the numeric videoDateModifiedLong field, not by the
                        // formatted date text, whose day-first pattern would not order
                        // chronologically.
                        MediaStore.Video.Media.DATE_MODIFIED -> {
                            when (sortingOrder) {
                                "DESC" -> {
                                    // Sort the videos by date modified in descending order

                                    allVideos1 = ArrayList(allVideos.sortedByDescending { it.videoDateModifiedLong })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedByDescending { it.videoDateModifiedLong })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }

                                "ASC" -> {
                                    // Sort the videos by date modified in ascending order

                                    allVideos1 = ArrayList(allVideos.sortedBy { it.videoDateModifiedLong })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedBy { it.videoDateModifiedLong })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }
                            }
                        } // Based on Date Modified


                        // MIME sorts compare the videoExtension strings alphabetically.
                        MediaStore.Video.Media.MIME_TYPE -> {
                            when (sortingOrder) {
                                "DESC" -> {
                                    // Sort the videos by MIME type in descending order

                                    allVideos1 = ArrayList(allVideos.sortedByDescending { it.videoExtension })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedByDescending { it.videoExtension })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }

                                "ASC" -> {
                                    // Sort the videos by MIME type in ascending order

                                    allVideos1 = ArrayList(allVideos.sortedBy { it.videoExtension })

                                    allVideos1.forEach {
                                        allMediaItems1.add(MediaItem.fromUri(it.videoPath))
                                    }


                                    for (entry in videosByFolder) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val sortedVideos =
                                            ArrayList(videos.sortedBy { it.videoExtension })

                                        videosByFolder1.put(folderName, sortedVideos)
                                    }
                                    for (entry in videosByFolder1) {
                                        val folderName = entry.key
                                        val videos = entry.value
                                        val mediaItems = ArrayList<MediaItem>()
                                        for (video in videos) {
                                            mediaItems.add(MediaItem.fromUri(video.videoPath))
                                        }
                                        mediaItemsByFolder1[folderName] = mediaItems
                                    }

                                }
                            }
                        } // Based on MIME type
                    }

                    // The swap happens on the main thread. clearLists empties the old instances
                    // first, so anything still holding a reference to the previous lists sees them
                    // empty afterwards.
                    withContext(Dispatchers.Main) {
                    clearLists()
                    this@VideosViewModel.videosByFolder = videosByFolder1
                    this@VideosViewModel.allVideos = allVideos1
                    mediaItemsByFolder = mediaItemsByFolder1
                    allMediaItems = allMediaItems1
                    }
                }.await()
                // isSorting is reset only after await returns. videoUpdate then tells observers to
                // re-read the swapped lists.
                isSorting = false
                videoUpdate.value = true


            }
        }
    }

    /**
     * Formats a millisecond count as mm:ss, or as hh:mm:ss once there is at least one hour;
     * unparsable input counts as 0 and gives 00:00. For example, 3723000 gives 3723 s, h = 1,
     * remainder 123, m = 2, s = 3, so 01:02:03, and 65000 gives 01:05.
     */
    fun formatDuration(videoDuration: String): String {
        val duration = try {
            videoDuration.toLong()
        } catch (e: Exception) {
            0L
        }

        val durationInSeconds = duration / 1000
        val h = (durationInSeconds / 3600).toInt()
        val difference = (durationInSeconds - h * 3600).toInt()
        val m = difference / 60
        val s = difference - m * 60

        val secondsString = if (s > 9) ":$s" else ":0$s"
        val minutesString = if (m > 9) ":$m" else ":0$m"
        // Minutes without the leading colon, used when there are no hours
        val minutesOnlyString = if (m > 9) "$m" else "0$m"
        // Each part is padded to two digits, and hours are not wrapped at 24, so 90000000 ms
        // prints 25:00:00.
        val hoursString = if (h > 9) "$h" else "0$h"

        return if (hoursString == "00") minutesOnlyString + secondsString else hoursString +
                minutesString + secondsString
    }

    /**
     * Scales a byte count by powers of 1024 to the largest unit where the value is at least 1, and
     * prints at most one decimal. For example, 1536000 gives a log ratio of about 2.05, so
     * digitGroups is 2, and 1536000 / 1048576 is about 1.46, printed as 1.5 MB. Zero, negative and
     * unparsable input give 0.
     */
    fun formatSize(length: String): String {
        try {
            val size = length.toLong()
            if (size <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // digitGroups is the whole part of the base-1024 logarithm of size. A size of 1024 to
            // the fifth power or more picks an index past TB, and the resulting exception is
            // caught, giving 0.
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble()))
                .toString() + " " + units[digitGroups]
        } catch (e: Exception) {
            return "0"
        }
    }

    companion object {
        /**
         * time is in seconds and is multiplied by 1000 for Date. format is a SimpleDateFormat
         * pattern, built on every call with the default locale. An invalid pattern throws, the
         * error is logged through AnalyticsLogger.logError, and a fixed date string is returned
         * instead.
         */
        fun formatDate(time: Long, format: String): String {
            return try {
                val sdf = SimpleDateFormat(format)
                val netDate = Date(time * 1000)
                sdf.format(netDate)
            } catch (e: Exception) {
                AnalyticsLogger.logError("getCurrentTimeTAG", e)
                "05,December,2018"
            }
        }
    }


}
