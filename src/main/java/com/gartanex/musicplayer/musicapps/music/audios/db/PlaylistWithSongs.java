/*
 * Pairs a playlist with its list of songs and gives the pair value equality over both fields. It
 * is written to a Parcel as the playlist's fields, then the song count, then each song in list
 * order.
 */
package com.gartanex.musicplayer.musicapps.music.audios.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class PlaylistWithSongs implements Parcelable {

    public static final Parcelable.Creator<PlaylistWithSongs> CREATOR = new ParcelCreator(6);

    public final PlaylistEntity playlistEntity;

    public final List songs;

    public PlaylistWithSongs(PlaylistEntity playlistEntity, ArrayList songs) {
        Intrinsics.checkNotNullParameter(playlistEntity, "playlistEntity");
        this.playlistEntity = playlistEntity;
        // The songs list is stored as given with no null check, so hashCode and writeToParcel need
        // it to be non-null.
        this.songs = songs;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistWithSongs)) {
            return false;
        }
        PlaylistWithSongs playlistWithSongs = (PlaylistWithSongs) obj;
        PlaylistEntity playlistEntity = playlistWithSongs.playlistEntity;
        // PlaylistEntity does not override equals, so two wrappers are equal only when they share
        // the same playlist instance and have equal song lists.
        if (!Intrinsics.areEqual(this.playlistEntity, playlistEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songs, playlistWithSongs.songs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the playlist hash plus the list hash, matching the fields that equals
        // compares.
        return this.songs.hashCode() + (this.playlistEntity.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlaylistWithSongs(playlistEntity=" + this.playlistEntity + ", songs=" + this.songs + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The playlist's fields go first so a reader can rebuild it before the songs.
        this.playlistEntity.writeToParcel(out, i);
        List list = this.songs;
        // The count tells the reader how many songs follow; an empty list writes only 0.
        out.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((SongEntity) it.next()).writeToParcel(out, i);
        }
    }
}
