/*
 * Holds an immutable playlist row: a numeric id and a name that must not be null. It can be
 * written to a Parcel, and its CREATOR is a shared ParcelCreator that rebuilds it. No equals or
 * hashCode is declared, so instances compare by identity.
 */
package com.gartanex.musicplayer.musicapps.music.audios.db;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class PlaylistEntity implements Parcelable {

    public static final Parcelable.Creator<PlaylistEntity> CREATOR = new ParcelCreator(5);
   public final long playlistId;

    public final String playlistName;

    public PlaylistEntity(long playlistId, String playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        this.playlistId = playlistId;
        this.playlistName = playlistName;
    }


    public PlaylistEntity(String playlistName) {
        // Sets the id to 0L and keeps the given name.
        this(0L, playlistName)
;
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
        // Writes the id and then the name; whatever reads the Parcel back must take them in this
        // same order.
        out.writeLong(this.playlistId);
        out.writeString(this.playlistName);
    }
}
