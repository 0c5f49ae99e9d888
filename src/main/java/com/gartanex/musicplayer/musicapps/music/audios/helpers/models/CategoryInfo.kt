package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

/** One library tab and whether it is shown. */
data class CategoryInfo(val category: Category, var visible: Boolean) {
    enum class Category { Songs, Albums, Artists, Playlists }
}
