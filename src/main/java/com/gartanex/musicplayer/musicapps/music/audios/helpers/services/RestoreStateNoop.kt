/*
 * Default no-op callback used when restoreState gets no argument.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal val RestoreStateNoop: () -> Unit = {}
