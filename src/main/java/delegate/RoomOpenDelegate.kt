/*
 * Supplies Room's open helper with the playlist database's schema: create and drop run plain SQL
 * for the three tables, and open hands the SQLite connection to the RoomDatabase by reflection.
 * The migration hooks are empty and validation always passes, so the schema is taken as it is
 * found.
 */
package delegate

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates the playlist database's tables (what Room's generated code would do): playlists,
 * the songs of each playlist (song_key keeps their order) and play counts.
 */
class RoomOpenDelegate(private val database: RoomDatabase, version: Int, private val kind: Int) :
    RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the create run against a file that already has the table without
        // failing.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`playlist_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`playlist_name` TEXT NOT NULL)"
        )
        // A song gets one row per playlist it is in: playlist_creator_id names the playlist and id
        // the song, so song_key is the only unique column. Genre and lyrics are the only nullable
        // columns.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `SongEntity` (`song_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`playlist_creator_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                "`track_number` INTEGER NOT NULL, `year` INTEGER NOT NULL, `duration` INTEGER NOT NULL, " +
                "`data` TEXT NOT NULL, `date_modified` INTEGER NOT NULL, `size` INTEGER NOT NULL, " +
                "`album_name` TEXT NOT NULL, `album_id` INTEGER NOT NULL, `artist_name` TEXT NOT NULL, " +
                "`artist_id` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `genre` TEXT, `lyrics` TEXT)"
        )
        // Keyed by id alone, so each song has at most one play-count row.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `PlayCountEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                "`data` TEXT NOT NULL, `time_played` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `PlaylistEntity`")
        db.execSQL("DROP TABLE IF EXISTS `SongEntity`")
        db.execSQL("DROP TABLE IF EXISTS `PlayCountEntity`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // What Room's generated delegate does on open: hand the database to RoomDatabase and start
        // the invalidation tracker (protected members, so they are reached by reflection here).
        val type = RoomDatabase::class.java
        // Reflection throws NoSuchFieldException or NoSuchMethodException if RoomDatabase lacks
        // these exact member names.
        type.getDeclaredField("mDatabase").apply { isAccessible = true }.set(database, db)
        type.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase::class.java)
            .apply { isAccessible = true }
            .invoke(database, db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
}
