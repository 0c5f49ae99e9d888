/*
 * Wraps a CallbackListener as a no-argument Kotlin function; each invocation calls its handler's
 * onClick.
 */
package com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding

import callbacks.CallbackListener

class DebouncedClick(callback: CallbackListener): Function0<Unit> {
    val action: () -> Unit = { callback.handler.onClick() }

    override fun invoke() {
        action()
    }

}
