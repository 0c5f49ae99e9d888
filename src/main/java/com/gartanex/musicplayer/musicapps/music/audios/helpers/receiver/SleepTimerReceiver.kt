package com.gartanex.musicplayer.musicapps.music.audios.helpers.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import music.remote.MusicPlayerRemote

/**
 * The sleep timer's alarm: when it fires the music pauses (and the service is told to quit once
 * the app is gone). The action "SleepTimerOff" is the switched-off timer and changes nothing.
 */
class SleepTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "SleepTimerOff") return
        MusicPlayerRemote.s_cdt = null
        MusicPlayerRemote.changePlayerSeekBarListener?.invoke("null")
        val service = MusicPlayerRemote.service
        if (service != null) {
            service.pause(false)
        } else {
            try {
                context.startService(
                    Intent(MusicService.ACTION_QUIT).setClass(context, MusicService::class.java)
                )
            } catch (_: Exception) {
            }
        }
    }
}
