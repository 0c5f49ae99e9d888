/*
 * Maps two tables, PlaylistEntity and SongEntity, to entities; a song row belongs to a playlist
 * through its playlist_creator_id. Writes use the writable SupportSQLiteDatabase inside
 * runInTransaction, so if a statement throws, the whole batch rolls back. Reads use
 * RoomDatabase.query and go through readPlaylists or readSongs, which build the entities and close
 * the cursor. toValues and readSongs are the two ends of the SongEntity column mapping and must
 * name the same columns. Every call runs on the calling thread.
 */
package dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs
import com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity

/**
 * The playlist DAO of the app database (Database.songDao()): playlists and the songs stored in
 * them. Every statement takes its values as bind arguments; writes run in a Room transaction so
 * the invalidation tracker tells LiveData observers.
 */
class AudioEffectHolder(@JvmField val database: RoomDatabase) {

    fun createPlaylist(playlistEntity: PlaylistEntity): Long {
        val values = ContentValues()
        values.put("playlist_name", playlistEntity.playlistName)
        // Only playlist_name is written, so the table supplies playlist_id. The result is the row
        // id SQLite reports for the insert.
        return database.runInTransaction<Long> {
            database.openHelper.writableDatabase.insert("PlaylistEntity", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    fun playlists(): List<PlaylistEntity> =
        readPlaylists(database.query("SELECT * FROM PlaylistEntity", arrayOf()))

    /**
     * No match gives an empty list, not null.
     */
    fun playlist(playlistId: Long): List<PlaylistEntity> =
        readPlaylists(database.query("SELECT * FROM PlaylistEntity WHERE playlist_id = ?", arrayOf(playlistId)))

    fun playlist(playlistName: String): List<PlaylistEntity> =
        readPlaylists(database.query("SELECT * FROM PlaylistEntity WHERE playlist_name = ?", arrayOf(playlistName)))

    /**
     * One query reads the playlists, then songsFromPlaylist runs one query per playlist; these
     * reads are not wrapped in one transaction.
     */
    fun playlistsWithSongs(): List<PlaylistWithSongs> =
        playlists().map { PlaylistWithSongs(it, ArrayList(songsFromPlaylist(it.playlistId))) }

    fun renamePlaylist(playlistId: Long, name: String) {
        val values = ContentValues()
        values.put("playlist_name", name)
        database.runInTransaction {
            database.openHelper.writableDatabase.update(
                "PlaylistEntity", SQLiteDatabase.CONFLICT_REPLACE, values, "playlist_id = ?", arrayOf(playlistId)
            )
        }
    }

    /** Deletes the playlists and the songs stored in them. */
    fun deletePlaylists(playlists: List<PlaylistEntity>) {
        // For each playlist, its songs are deleted before the playlist row, and the transaction
        // removes either the whole list or none of it.
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (playlist in playlists) {
                db.delete("SongEntity", "playlist_creator_id = ?", arrayOf(playlist.playlistId))
                db.delete("PlaylistEntity", "playlist_id = ?", arrayOf(playlist.playlistId))
            }
        }
    }

    fun insertSongsToPlaylist(songs: List<SongEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (song in songs) {
                // Each song keeps the playlist_creator_id it carries. Because of CONFLICT_REPLACE,
                // an entity inserted again with its song_key overwrites that row.
                db.insert("SongEntity", SQLiteDatabase.CONFLICT_REPLACE, toValues(song))
            }
        }
    }

    /** Replaces the stored songs of each playlist in songs by songs, in their list order. */
    fun replaceSongsOfPlaylist(playlistId: Long, songs: List<SongEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            // Clears this playlist's rows first and then inserts the given ones, all in one
            // transaction, so a failure leaves the old songs in place.
            db.delete("SongEntity", "playlist_creator_id = ?", arrayOf(playlistId))
            for (song in songs) {
                val values = toValues(song)
                // Leaves song_key to the table, so rows are not written back under the keys the
                // entities carried.
                values.remove("song_key")
                db.insert("SongEntity", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }

    /**
     * Songs come back in ascending song_key order.
     */
    fun songsFromPlaylist(playlistId: Long): List<SongEntity> =
        readSongs(
            database.query(
                "SELECT * FROM SongEntity WHERE playlist_creator_id = ? ORDER BY song_key asc", arrayOf(playlistId)
            )
        )

    /**
     * An empty list means the song is not in that playlist.
     */
    fun isSongExistsInPlaylist(playlistId: Long, songId: Long): List<SongEntity> =
        readSongs(
            database.query(
                "SELECT * FROM SongEntity WHERE playlist_creator_id = ? AND id = ?", arrayOf(playlistId, songId)
            )
        )

    fun deleteSongFromPlaylist(playlistId: Long, songId: Long) {
        database.runInTransaction {
            database.openHelper.writableDatabase.delete(
                "SongEntity", "playlist_creator_id = ? AND id = ?", arrayOf(playlistId, songId)
            )
        }
    }

    fun deleteSongs(songs: List<SongEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (song in songs) {
                // Matches by playlist and song id, not by song_key, so every row holding that song
                // in that playlist is removed.
                db.delete("SongEntity", "playlist_creator_id = ? AND id = ?", arrayOf(song.playlistCreatorId, song.songId))
            }
        }
    }

    private fun toValues(song: SongEntity): ContentValues {
        val values = ContentValues()
        // A key of 0 marks an entity not yet stored, and the column is then left out so the
        // table's own value is used. A nonzero key, for example 12, is written, which lets
        // CONFLICT_REPLACE overwrite row 12.
        if (song.songPrimaryKey != 0L) values.put("song_key", song.songPrimaryKey)
        values.put("playlist_creator_id", song.playlistCreatorId)
        values.put("id", song.songId)
        values.put("title", song.title)
        values.put("track_number", song.track)
        values.put("year", song.year)
        values.put("duration", song.duration)
        values.put("data", song.data)
        // dateAdded is stored in the date_modified column, and readSongs reads that same column
        // back.
        values.put("date_modified", song.dateAdded)
        values.put("size", song.size)
        values.put("album_name", song.albumName)
        values.put("album_id", song.albumId)
        values.put("artist_name", song.artistName)
        values.put("artist_id", song.artistId)
        values.put("play_count", song.playCount)
        values.put("genre", song.genre)
        values.put("lyrics", song.lyrics)
        return values
    }

    /**
     * cursor.use closes the cursor even when a column is missing and getColumnIndexOrThrow throws
     * IllegalArgumentException.
     */
    private fun readPlaylists(cursor: Cursor): List<PlaylistEntity> = cursor.use {
        val list = ArrayList<PlaylistEntity>()
        while (it.moveToNext()) {
            list.add(
                PlaylistEntity(
                    it.getLong(it.getColumnIndexOrThrow("playlist_id")),
                    it.getString(it.getColumnIndexOrThrow("playlist_name"))
                )
            )
        }
        list
    }

    /**
     * Public, unlike readPlaylists. It consumes and closes the cursor it is given, which must
     * carry all seventeen SongEntity columns or getColumnIndexOrThrow fails.
     */
    fun readSongs(cursor: Cursor): List<SongEntity> = cursor.use {
        val list = ArrayList<SongEntity>()
        while (it.moveToNext()) {
            list.add(
                SongEntity(
                    it.getLong(it.getColumnIndexOrThrow("song_key")),
                    it.getLong(it.getColumnIndexOrThrow("playlist_creator_id")),
                    it.getLong(it.getColumnIndexOrThrow("id")),
                    it.getString(it.getColumnIndexOrThrow("title")),
                    it.getInt(it.getColumnIndexOrThrow("track_number")),
                    it.getInt(it.getColumnIndexOrThrow("year")),
                    it.getLong(it.getColumnIndexOrThrow("duration")),
                    it.getString(it.getColumnIndexOrThrow("data")),
                    it.getLong(it.getColumnIndexOrThrow("date_modified")),
                    it.getLong(it.getColumnIndexOrThrow("size")),
                    it.getString(it.getColumnIndexOrThrow("album_name")),
                    it.getLong(it.getColumnIndexOrThrow("album_id")),
                    it.getString(it.getColumnIndexOrThrow("artist_name")),
                    it.getLong(it.getColumnIndexOrThrow("artist_id")),
                    it.getLong(it.getColumnIndexOrThrow("play_count")),
                    it.getString(it.getColumnIndexOrThrow("genre")),
                    it.getString(it.getColumnIndexOrThrow("lyrics"))
                )
            )
        }
        list
    }
}

/** The name PlaylistDetailsFragment uses for the playlist DAO. */
typealias PlaylistDaoImpl = AudioEffectHolder
