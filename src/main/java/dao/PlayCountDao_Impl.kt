/*
 * Keeps the database for the play-count DAO, which declares no queries.
 */
package dao

import androidx.room.RoomDatabase

class PlayCountDao_Impl(@JvmField val database: RoomDatabase) : PlayCountDao
