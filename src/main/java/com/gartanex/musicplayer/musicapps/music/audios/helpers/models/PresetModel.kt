package com.gartanex.musicplayer.musicapps.music.audios.helpers.models

/** One equalizer preset row: its name and the flag that marks it with the premium badge. */
data class PresetModel(val name: String, val isPurchased: Boolean)
