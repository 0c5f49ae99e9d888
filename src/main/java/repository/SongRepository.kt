package repository

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.provider.MediaStore
import app.common.AppPrefs
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song

/**
 * Reads songs from the media store (music only). Selections always take their values as
 * parameters.
 */
class SongRepository(private val context: Context) {

    fun songs(): List<Song> = songs(makeSongCursor(null, null))

    /** All songs of the cursor; the cursor is closed. */
    fun songs(cursor: Cursor?): List<Song> {
        val songs = arrayListOf<Song>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songs.add(getSongFromCursorImpl(cursor))
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return songs
    }

    /** The first song of the cursor, or the empty song; the cursor is closed. */
    fun song(cursor: Cursor?): Song {
        val song: Song = if (cursor != null && cursor.moveToFirst()) {
            getSongFromCursorImpl(cursor)
        } else {
            Song.emptySong
        }
        cursor?.close()
        return song
    }

    fun song(songId: Long): Song =
        song(makeSongCursor("${BaseColumns._ID}=?", arrayOf(songId.toString())))

    /** The songs whose media-store id is songId (a decimal string, e.g. a Uri's last segment). */
    fun songsById(songId: String): List<Song> =
        songs(makeSongCursor("${BaseColumns._ID}=?", arrayOf(songId)))

    /** Songs whose title contains query. */
    fun songs(query: String): List<Song> =
        songs(makeSongCursor("${MediaStore.Audio.AudioColumns.TITLE} LIKE ?", arrayOf("%$query%")))

    fun songsByFilePath(filePath: String, ignoreBlacklist: Boolean = false): List<Song> =
        songs(makeSongCursor("${MediaStore.Audio.AudioColumns.DATA}=?", arrayOf(filePath), ignoreBlacklist = ignoreBlacklist))

    /**
     * A cursor over the music files that match selection (ANDed with is_music), sorted by
     * sortOrder (the saved song order by default). ignoreBlacklist is accepted for callers that
     * open a file directly; no folders are excluded here.
     */
    @JvmOverloads
    fun makeSongCursor(
        selection: String?,
        selectionValues: Array<String>?,
        sortOrder: String = AppPrefs.getSongSortOrder(),
        ignoreBlacklist: Boolean = false
    ): Cursor? {
        val base = "${MediaStore.Audio.AudioColumns.IS_MUSIC} != 0 AND ${MediaStore.Audio.AudioColumns.TITLE} != ''"
        val fullSelection = if (selection != null && selection.trim().isNotEmpty()) "$base AND $selection" else base
        return try {
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, fullSelection, selectionValues, sortOrder
            )
        } catch (e: SecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            // An unknown sort column (an old saved order) falls back to the title order.
            try {
                context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, fullSelection, selectionValues, MediaStore.Audio.AudioColumns.TITLE
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun getSongFromCursorImpl(cursor: Cursor): Song = Song(
        cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID)),
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)) ?: "",
        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TRACK)),
        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.YEAR)),
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)),
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)) ?: "",
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_MODIFIED)),
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)),
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)) ?: "",
        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST_ID)),
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)) ?: "",
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.COMPOSER)),
        cursor.getString(cursor.getColumnIndexOrThrow("album_artist"))
    )

    companion object {
        /** The app's song columns (as in ThemeCatalog.songColumns) plus the year that Song carries. */
        @JvmField
        val projection: Array<String> = arrayOf(
            "_id", "title", "track", "duration", "_data", "date_modified", "album_id", "album",
            "artist_id", "artist", "composer", "album_artist", MediaStore.Audio.AudioColumns.YEAR
        )
    }
}
