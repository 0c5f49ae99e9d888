package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A playlist whose songs are worked out when asked (e.g. by the service's play.playlist action,
 * which receives it as a Parcelable extra).
 */
abstract class AbsSmartPlaylist(name: String) : AbsCustomPlaylist(-(Math.abs(name.hashCode()) + 100L), name), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
