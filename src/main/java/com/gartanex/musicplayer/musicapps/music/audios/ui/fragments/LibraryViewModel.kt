package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments

/** The library view model under the name some screens use (one class: PlaylistViewModel). */
typealias LibraryViewModel = PlaylistViewModel
