/*
 * Coroutine exception handler that logs an uncaught coroutine failure's message at error level
 * under the SongAdapterTAG tag.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.song

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SongExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the message is logged, without the stack trace; a null message appears as "null".
        Log.e("SongAdapterTAG", ": ${exception.message}")
    }
}
