/*
 * Filters the loaded videos by a case-insensitive substring match on videoName, appending matches
 * to searchResults on an IO worker, then calls onComplete and clears isSearching.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.searchVideo(videosViewModel: VideosViewModel,
                                       onComplete: () -> Unit,
                                       query: String = "") {
    val async = async(Dispatchers.IO + videosViewModel.searchExceptionHandler) {
        videosViewModel.run {
            // Matches are appended without clearing searchResults first, and an empty query
            // matches every video.
            allVideos.forEach { video ->
                if (video.videoName.lowercase(Locale.ROOT)
                        .contains(query.lowercase(Locale.ROOT))
                ) {

                    searchResults.add(
                        video
                    )
                }
            }
        }
    }.await()
    onComplete()
    videosViewModel.isSearching = false
}
