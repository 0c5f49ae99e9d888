/*
 * Mutable record holding a folder's name, path and integer size.
 */
package com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels

data class FolderItem(
    var folderName: String,
    var folderPath: String,
    var folderSize: Int
)
