/*
 * Room-style implementation of Database that wires the schema, the invalidation tracking and the
 * DAOs together. createOpenHelper wraps a RoomOpenDelegate in a RoomOpenHelper with two fixed hash
 * strings and hands it to the configured SQLite helper factory. Each DAO accessor builds its DAO
 * at most once per database, using double-checked locking on this, and then reuses it.
 * clearAllTables deletes the rows of all three tables in one transaction and then compacts the
 * file.
 */
package com.gartanex.musicplayer.musicapps.music.audios.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AudioEffectHolder;
import dao.PlayCountDao;
import dao.PlayCountDao_Impl;

import delegate.RoomOpenDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class Database_Impl extends Database {
    /**
     * Volatile so the unlocked null check in songDao sees a fully built instance published by
     * another thread.
     */
    public volatile AudioEffectHolder songDaoInstance;

    public volatile PlayCountDao_Impl playCountDaoInstance;

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No auto-migrations are declared, so the map argument is ignored and an empty list comes
        // back.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final void clearAllTables() {
        // Empties every table in one transaction, as Room's generated code does.
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `PlaylistEntity`");
            db.execSQL("DELETE FROM `SongEntity`");
            db.execSQL("DELETE FROM `PlayCountEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction ends; the WAL is checkpointed first so VACUUM, which
            // SQLite refuses inside a transaction, can rewrite the whole file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks the three entity tables with no shadow tables and no views, passed as the two
        // empty maps.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "PlaylistEntity", "SongEntity", "PlayCountEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenDelegate(this, 4, 1), "06ae91fa0d80af6c32d556d41b8a240a", "01d81fe91aa987681d5d1d14e1e6eb4f");
        Context context = configuration.context;
        // Throws before any helper is built if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false));
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each DAO class to an empty list, so Room must supply no type converters for either.
        HashMap hashMap = new HashMap();
        hashMap.put(PlayCountDao.class, Collections.emptyList());
        hashMap.put(AudioEffectHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PlayCountDao playCountDao() {
        PlayCountDao playCountDao;
        // Fast path without locking once the DAO exists.
        if (this.playCountDaoInstance != null) {
            return this.playCountDaoInstance;
        }
        synchronized (this) {
            try {
                // Checked again under the lock so two racing threads cannot each build a
                // PlayCountDao_Impl.
                if (this.playCountDaoInstance == null) {
                    this.playCountDaoInstance = new PlayCountDao_Impl(this);
                }
                playCountDao = this.playCountDaoInstance;
            } catch (Throwable th) {
                throw th;
            }
        }
        return playCountDao;
    }

    @Override
    public final AudioEffectHolder songDao() {
        AudioEffectHolder audioEffectHolder;
        // Same double-checked pattern as playCountDao; the AudioEffectHolder is built with this
        // database.
        if (this.songDaoInstance != null) {
            return this.songDaoInstance;
        }
        synchronized (this) {
            try {
                if (this.songDaoInstance == null) {
                    this.songDaoInstance = new AudioEffectHolder(this);
                }
                audioEffectHolder = this.songDaoInstance;
            } catch (Throwable th) {
                throw th;
            }
        }
        return audioEffectHolder;
    }
}
