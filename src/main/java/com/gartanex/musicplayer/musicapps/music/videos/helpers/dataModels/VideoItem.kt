package com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels

import java.io.Serializable

/**
 * One video read from MediaStore by galleryLoadFinished. The "...Title" fields are the formatted
 * texts shown in the lists, beside the raw values used for sorting. A data class, because
 * deleteVideo and indexOf compare separate but equal instances; Serializable, because it travels
 * as the "video_item" navigation argument.
 */
data class VideoItem(
    var videoName: String,
    var videoSizeTitle: String,
    var videoSize: Long,
    var videoHeightTitle: String,
    var videoHeight: Long,
    var videoResolution: String,
    var videoDurationTitle: String,
    var videoDurationLong: Long,
    var videoDateAddedTitle: String,
    var videoDateAdded: Long,
    var videoDateModifiedTitle: String,
    var videoDateModifiedLong: Long,
    var videoExtension: String,
    var videoPath: String
) : Serializable
