/*
 * Enumerates eight native type constants, from LARGE through EXIT, in declaration order.
 */
package com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums;

public enum NativeType {
  LARGE, LARGE_ADJUSTED, LANGUAGE, SMALL,
    VIDEO,TIMER,ENTRANCE,EXIT
}
