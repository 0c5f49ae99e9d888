/*
 * Holds one track's media-store fields plus viewType, which the song list reads to tell a song row
 * from its ad row. Songs travel as Parcelables, so writeToParcel and CREATOR must keep the same
 * field order. equals compares id, viewType, title, data, album and artist ids, duration and
 * dateModified.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One audio track of the media store. viewType 1 is a song row, 2 the ad row of the song list.
 */
open class Song(
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Long,
    val data: String,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val composer: String?,
    val albumArtist: String?,
    var viewType: Int = VIEW_TYPE_SONG
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The field order here is the contract with createFromParcel; adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeInt(trackNumber)
        out.writeInt(year)
        out.writeLong(duration)
        out.writeString(data)
        out.writeLong(dateModified)
        out.writeLong(albumId)
        out.writeString(albumName)
        out.writeLong(artistId)
        out.writeString(artistName)
        out.writeString(composer)
        out.writeString(albumArtist)
        out.writeInt(viewType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Song) return false
        return id == other.id && viewType == other.viewType && title == other.title && data == other.data &&
            albumId == other.albumId && artistId == other.artistId && duration == other.duration &&
            dateModified == other.dateModified
    }

    /**
     * Uses only id, title, data and viewType, all of which equals also compares, so equal songs
     * always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + viewType
        return result
    }

    override fun toString(): String = "Song(id=$id, title=$title, artistName=$artistName, albumName=$albumName)"

    companion object {
        const val VIEW_TYPE_SONG = 1
        const val VIEW_TYPE_AD = 2

        @JvmStatic
        val emptySong = Song(-1, "", -1, -1, -1, "", -1, -1, "", -1, "", "", "")

        /** The placeholder row that the song list shows as its ad slot. */
        @JvmField
        val ADSong = Song(-2, "", -1, -1, -1, "", -1, -1, "", -1, "", "", "", VIEW_TYPE_AD)

        @JvmField
        val CREATOR: Parcelable.Creator<Song> = object : Parcelable.Creator<Song> {
            // Reads the fields back in the order they were written; a null title, data, album name
            // or artist name becomes an empty string, while composer and albumArtist stay
            // nullable.
            override fun createFromParcel(source: Parcel): Song = Song(
                source.readLong(), source.readString() ?: "", source.readInt(), source.readInt(),
                source.readLong(), source.readString() ?: "", source.readLong(), source.readLong(),
                source.readString() ?: "", source.readLong(), source.readString() ?: "",
                source.readString(), source.readString(), source.readInt()
            )

            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }
    }
}
