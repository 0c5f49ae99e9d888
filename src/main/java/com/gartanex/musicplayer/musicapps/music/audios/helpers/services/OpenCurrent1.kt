/*
 * Wraps a boolean callback and passes each open result to it unchanged.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.services

internal class OpenCurrent1(val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        callback(result)
    }
}
