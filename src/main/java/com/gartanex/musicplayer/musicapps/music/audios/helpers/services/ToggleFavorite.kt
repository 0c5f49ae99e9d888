/*
 * Toggles the current song's favorite status through MediaUtils, then broadcasts a favorite-state
 * change so listeners can refresh.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

import android.content.Intent
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils

suspend fun MusicService.toggleFavorite() {
    val currentSong = currentSong()
    MediaUtils.toggleFavorite(currentSong)
    sendBroadcast(Intent("com.gartanex.musicplayer.musicapps.music.favoritestatechanged"))
}
