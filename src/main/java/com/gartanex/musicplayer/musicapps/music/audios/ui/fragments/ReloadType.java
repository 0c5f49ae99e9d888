package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments;

/**
 * Reordering the constants changes their ordinal() values.
 */
public enum ReloadType {
    Songs,
    Albums,
    Artists,
    Playlists
    ;
}
