package com.gartanex.musicplayer.musicapps.music.videos.helpers.enums

/**
 * The two sort directions. toString() gives "ASC" / "DESC", the SQL words the view model and
 * the preferences use.
 */
enum class SortingOrder {
    ASC,
    DESC
}
