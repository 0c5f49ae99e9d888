/*
 * Mutable record for one sort option: its type, name, image, ascending and descending labels, and
 * selected flag.
 */
package com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels

data class SortingItem(
    var sortType: String,
    var itemName: String,
    var itemImage: Int,
    var ascName: String,
    var descName: String,
    var isSelected: Boolean
)
