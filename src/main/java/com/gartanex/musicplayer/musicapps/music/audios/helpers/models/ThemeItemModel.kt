/*
 * Pairs an integer image with a selection flag that defaults to false.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

data class ThemeItemModel(
    val image: Int,
    var isSelected: Boolean = false,
)
