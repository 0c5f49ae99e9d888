/*
 * Holds one song's metadata. The title, data path, album name and artist name are checked for
 * null, while genre and lyrics may be null. A second constructor adds the playlist row key and the
 * owning playlist id, which otherwise stay 0. Every one of the seventeen fields is written to a
 * Parcel in a fixed order.
 */
package com.gartanex.musicplayer.musicapps.music.audios.db;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class SongEntity implements Parcelable {

    public static final Parcelable.Creator<SongEntity> CREATOR = new ParcelCreator(7);

    public final String albumName;
    public final long albumId, artistId;
    public final String artistName;
   public final long dateAdded;
    public final String data;
   public final long duration,size;

    public final String genre, lyrics;
    public final long playCount;
    public final long songId;
    public final int track, year;

    public final String title;

    /** The row key in the playlist table and the playlist the row belongs to (0 until stored). */
    public long songPrimaryKey, playlistCreatorId;

    /**
     * Leaves songPrimaryKey and playlistCreatorId at their default 0.
     */
    public SongEntity(long songId, String title, int track, int year, long duration, String data, long dateAdded, long size, String albumName, long albumId, String artistName, long artistId, long playCount, String genre, String lyrics) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(artistName, "artistName");
        this.songId = songId;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.title = title;
        this.track = track;
        this.year = year;
        this.size = size;
        this.data = data;
        this.albumId = albumId;
        this.artistId = artistId;
        this.albumName = albumName;
        this.playCount = playCount;
        this.artistName = artistName;
        this.genre = genre;
        this.lyrics = lyrics;
    }

    /**
     * Runs the metadata constructor first, then sets the two playlist keys, which are the only
     * non-final fields.
     */
    public SongEntity(long songPrimaryKey, long playlistCreatorId, long songId, String title, int track, int year, long duration, String data, long dateAdded, long size, String albumName, long albumId, String artistName, long artistId, long playCount, String genre, String lyrics) {
        this(songId, title, track, year, duration, data, dateAdded, size, albumName, albumId, artistName, artistId, playCount, genre, lyrics);
        this.songPrimaryKey = songPrimaryKey;
        this.playlistCreatorId = playlistCreatorId;
    }

    @Override
    // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order differs from declaration order (songId, duration, dateAdded, title,
        // track, year, size, data, albumId, artistId, albumName, playCount, artistName, genre,
        // lyrics), and a reader must follow it exactly.
        out.writeLong(this.songId);
        out.writeLong(this.duration);
        out.writeLong(this.dateAdded);
        out.writeString(this.title);
        out.writeInt(this.track);
        out.writeInt(this.year);
        out.writeLong(this.size);
        out.writeString(this.data);
        out.writeLong(this.albumId);
        out.writeLong(this.artistId);
        out.writeString(this.albumName);
        out.writeLong(this.playCount);
        out.writeString(this.artistName);
        // Genre and lyrics may be null here; Parcel.writeString accepts null.
        out.writeString(this.genre);
        out.writeString(this.lyrics);
        // The two playlist keys are written last, after the fifteen metadata values, even when
        // they are still 0.
        out.writeLong(this.songPrimaryKey);
        out.writeLong(this.playlistCreatorId);
    }
}
