package music.remote

import android.os.CountDownTimer
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils

/**
 * The sleep timer's countdown: every second it hands the remaining time ("m:ss") to
 * MusicPlayerRemote.changePlayerSeekBarListener, and "null" when it ends. The alarm
 * (SleepTimerReceiver) stops the music.
 */
class SleepCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        MusicPlayerRemote.changePlayerSeekBarListener?.invoke(MediaUtils.formatDuration(millisUntilFinished))
    }

    override fun onFinish() {
        MusicPlayerRemote.changePlayerSeekBarListener?.invoke("null")
        MusicPlayerRemote.s_cdt = null
    }
}
