/*
 * Search filter choices: five content kinds plus NO_FILTER.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.search;

public enum Filter {
    SONGS,
    ARTISTS,
    ALBUMS,
    ALBUM_ARTISTS,
    PLAYLISTS,
    NO_FILTER;
}
