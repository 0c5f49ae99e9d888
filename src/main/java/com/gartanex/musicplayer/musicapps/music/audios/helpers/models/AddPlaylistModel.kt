/*
 * Holds the editable fields of one add-playlist list entry: name, image, first-item flag, color.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

data class AddPlaylistModel(
    var playlistName: String,
    var image: Int,
    var firstItem: Boolean,
    var color: Int
)
