/*
 * Lists eleven selectable preset constants, with CUSTOM first and NORMAL second.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.utils;

public enum PresetSelection {
    CUSTOM, NORMAL, CLASSICAL, DANCE, FLAT, FOLK, HEAVY_METAL, HIP_HOP, JAZZ, POP, ROCK;
}
