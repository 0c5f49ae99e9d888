package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments

import android.view.ViewConfiguration
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import music.remote.MusicPlayerRemote

/** One seek step while a skip button is held, in ms of the song. */
private const val SEEK_STEP_MILLIS = 5000

/** Time between two seek steps while held, in ms. */
private const val SEEK_INTERVAL_MILLIS = 250L

/**
 * The press job of [MusicSeekSkipTouchListener]: a press held longer than the long-press timeout
 * becomes a seek. From then on `seeking` is set, so the release does not skip, and the song moves
 * forward (or back) one step per interval until the job is cancelled on UP or CANCEL. Seeking back
 * stops at 0. Nothing moves while no service is bound.
 */
fun launchSeekJob(listener: MusicSeekSkipTouchListener): Job =
    listener.fragmentActivity.lifecycleScope.launch(Dispatchers.Default) {
        delay(ViewConfiguration.getLongPressTimeout().toLong())
        listener.seeking = true
        while (isActive) {
            withContext(Dispatchers.Main) {
                val service = MusicPlayerRemote.service
                if (service != null) {
                    val step = if (listener.isForward) SEEK_STEP_MILLIS else -SEEK_STEP_MILLIS
                    service.seek((service.position() + step).coerceAtLeast(0))
                }
            }
            delay(SEEK_INTERVAL_MILLIS)
        }
    }
