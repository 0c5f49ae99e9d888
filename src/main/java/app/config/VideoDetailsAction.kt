package app.config

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem

/**
 * Navigation to the video details screen from any video list. The item travels under
 * "video_item", the key FragmentVideoDetailsArgs.fromBundle reads. The destination id itself is
 * the target, so no separate action is needed in the graph.
 */
data class VideoDetailsAction(val videoItem: VideoItem) : NavDirections {
    override val actionId: Int
        get() = R.id.fragmentVideoDetails

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("video_item", videoItem) }
}
