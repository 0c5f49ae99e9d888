/*
 * Declares the Room database and its two DAO accessors, whose bodies the Database_Impl subclass
 * supplies.
 */
package com.gartanex.musicplayer.musicapps.music.audios.db;

import androidx.room.RoomDatabase;

import dao.AudioEffectHolder;
import dao.PlayCountDao;

public abstract class Database extends RoomDatabase {
    public abstract AudioEffectHolder songDao();
    public abstract PlayCountDao playCountDao();
}
