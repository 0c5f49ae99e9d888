/*
 * Persists named song queues in a small SQLite database through a process-wide singleton. save
 * rewrites one queue inside a single transaction, and load reads it back sorted by queue_index.
 * Both methods are synchronized on the instance, so on one store a load never interleaves with a
 * save. A schema version change drops and recreates the table, discarding any saved queues.
 */
package queue

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song

/**
 * Keeps the service's queues across restarts: one table row per song, tagged with the queue's
 * name ("playing_queue" or "original_playing_queue") and its place in that queue.
 */
class QueueStore private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // composer and album_artist are the only nullable columns; a row with null in any other
        // column is rejected, and db.insert then returns -1 while save moves on to the next song.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE (queue_name TEXT NOT NULL, queue_index INTEGER NOT NULL, " +
                "_id INTEGER NOT NULL, title TEXT NOT NULL, track INTEGER NOT NULL, year INTEGER NOT NULL, " +
                "duration INTEGER NOT NULL, _data TEXT NOT NULL, date_modified INTEGER NOT NULL, " +
                "album_id INTEGER NOT NULL, album TEXT NOT NULL, artist_id INTEGER NOT NULL, " +
                "artist TEXT NOT NULL, composer TEXT, album_artist TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change wipes the stored queues; this only runs once VERSION is raised above
        // 1.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    /** Replaces the stored queue called name with songs. */
    @Synchronized
    fun save(name: String, songs: List<Song>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Deleting first makes save a full replace: an empty songs list leaves no rows for
            // name, so load then returns an empty list.
            db.delete(TABLE, "queue_name = ?", arrayOf(name))
            val values = ContentValues()
            // toList() iterates a copy taken before the loop starts.
            for ((index, song) in songs.toList().withIndex()) {
                // clear() empties the reused ContentValues between rows.
                values.clear()
                values.put("queue_name", name)
                // The index is the 0-based position in songs, so the third song stores 2; load
                // sorts on this column.
                values.put("queue_index", index)
                values.put("_id", song.id)
                values.put("title", song.title)
                values.put("track", song.trackNumber)
                values.put("year", song.year)
                values.put("duration", song.duration)
                values.put("_data", song.data)
                values.put("date_modified", song.dateModified)
                values.put("album_id", song.albumId)
                values.put("album", song.albumName)
                values.put("artist_id", song.artistId)
                values.put("artist", song.artistName)
                values.put("composer", song.composer)
                values.put("album_artist", song.albumArtist)
                db.insert(TABLE, null, values)
            }
            // Without this mark, endTransaction rolls back, so an exception partway through keeps
            // the previous queue, including the rows the delete removed.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The stored queue called name, in order; empty when none was saved. */
    @Synchronized
    fun load(name: String): MutableList<Song> {
        val songs = ArrayList<Song>()
        // use closes the cursor even when a column lookup throws.
        readableDatabase.query(
            TABLE, null, "queue_name = ?", arrayOf(name), null, null, "queue_index ASC"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                songs.add(
                    Song(
                        cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("track")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("year")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                        cursor.getString(cursor.getColumnIndexOrThrow("_data")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("album_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("album")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("artist_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("artist")),
                        cursor.getString(cursor.getColumnIndexOrThrow("composer")),
                        cursor.getString(cursor.getColumnIndexOrThrow("album_artist"))
                    )
                )
            }
        }
        return songs
    }

    companion object {
        private const val DATABASE_NAME = "music_playback_state.db"
        private const val VERSION = 1
        private const val TABLE = "queue_songs"

        @Volatile
        private var instance: QueueStore? = null

        @JvmStatic
        fun get(context: Context): QueueStore =
            instance ?: synchronized(this) {
                // This is double-checked locking: the volatile field lets the unlocked first check
                // see a fully built instance. The application context keeps the singleton from
                // holding on to the caller's activity.
                instance ?: QueueStore(context.applicationContext).also { instance = it }
            }
    }
}
