package com.gartanex.musicplayer.musicapps.music.audios.helpers.utils

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import data.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Song helpers: times as text, the song's content Uri, sharing, deleting, and the favourite
 * toggle.
 */
object MediaUtils : KoinComponent {

    @JvmField
    val instance: MediaUtils = this

    /** The app's repository (from Koin). */
    @JvmStatic
    val repository: MediaRepository by inject()

    /** Milliseconds as "m:ss" (or "h:mm:ss" from an hour on), e.g. 65000 gives "1:05". */
    @JvmStatic
    fun formatTime(millis: Int): String = formatDuration(millis.toLong())

    @JvmStatic
    fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (hours < 1) {
            String.format(Locale.getDefault(), "%d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), seconds)
        } else {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        }
    }

    @JvmStatic
    fun getSongUri(songId: Long): Uri =
        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId)

    @JvmStatic
    fun getSongFileUri(songId: Long): Uri = getSongUri(songId)

    /** A send intent for the song's audio file. */
    @JvmStatic
    fun createShareIntent(context: Context, song: Song): Intent =
        Intent()
            .setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, getSongUri(song.id))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("audio/*")

    @JvmStatic
    fun getShareIntent(context: Context, song: Song): Intent = createShareIntent(context, song)

    /**
     * Deletes the songs' rows from the media store and their files, then tells the app. A song the app
     * may not delete throws SecurityException to the caller, before the app is told of a change.
     */
    @JvmStatic
    fun deleteSongs(context: Context, songs: List<Song>) {
        for (song in songs) {
            context.contentResolver.delete(getSongUri(song.id), null, null)
            val file = File(song.data)
            if (file.exists()) file.delete()
        }
        context.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        context.sendBroadcast(
            Intent("com.gartanex.musicplayer.musicapps.music.mediastorechanged").setPackage(context.packageName)
        )
    }

    /** Adds the song to the favourites or removes it from them. */
    suspend fun toggleFavorite(song: Song) = withContext(Dispatchers.IO) {
        repository.favoritesRepository.toggleFavorite(repository.context, song)
    }
}
