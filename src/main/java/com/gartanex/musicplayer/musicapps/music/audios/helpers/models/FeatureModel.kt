package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

/**
 * One row of the premium feature list: its text, start icon, whether the dark-theme text colour is
 * used, and the tint colour resource of the icon.
 */
data class FeatureModel(
    val feature: String,
    val image: Int,
    val darkThem: Boolean,
    val color: Int
)
