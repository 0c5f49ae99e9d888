/*
 * Holds one promotion entry's text fields as mutable, value-compared strings.
 */
package com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels

data class PromotionModel(
    var title: String,
    var short_desc: String,
    var mPackage: String,
    var icon: String,
    var feature: String
)
