package app.video.listeners

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem

/**
 * Clicks on a video row: the row itself plays the video, the options icon opens the options
 * sheet. Implemented by VideoFragmentCallback.
 */
interface VideoClickListener {
    fun onVideoSelected(position: Int, video: VideoItem?)
    fun showVideoOptions(video: VideoItem?)
}
