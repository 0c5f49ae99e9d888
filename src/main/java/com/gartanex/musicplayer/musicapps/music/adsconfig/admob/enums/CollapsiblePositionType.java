/*
 * Lists three collapsible position constants, top, bottom and none, written in lowercase.
 */
package com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums;

public enum CollapsiblePositionType {
     top,   bottom, none
}
