/*
 * Handles a sleep-timer choice as an (Int) -> Unit callback. The value 8 only sets
 * MusicPlayerRemote.isRequestPlayer and returns. The value 5 cancels the running countdown and the
 * pending alarm, then schedules a SleepTimerOff broadcast 5 seconds ahead. Any other value is
 * treated as seconds: it restarts SleepCountDownTimer and sets an exact wake-up alarm to
 * SleepTimerReceiver at that delay.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.player

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.gartanex.musicplayer.musicapps.music.audios.helpers.receiver.SleepTimerReceiver
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsPlayerControlsFragment
import music.remote.MusicPlayerRemote
import music.remote.SleepCountDownTimer
import utils.showToast
import java.util.Calendar

class SleepTimerSelectionListener(val fragment: AbsPlayerControlsFragment) :
    (Int) -> Unit {
    override fun invoke(time: Int) {
        // Every value other than 8 clears the flag before continuing.
        if (time == 8) {
            MusicPlayerRemote.isRequestPlayer = true
            return
        } else {
            MusicPlayerRemote.isRequestPlayer = false
        }
        val c = Calendar.getInstance()
        // The alarm time is now plus the value in seconds; for example, 600 schedules it ten
        // minutes ahead.
        c.add(Calendar.SECOND, time)
        val intent = Intent(fragment.requireContext(), SleepTimerReceiver::class.java)
        if (time == 5 * 1) {
            Log.d("DATADIALOG", "called")
            MusicPlayerRemote.changePlayerSeekBarListener?.invoke("null")
            MusicPlayerRemote.s_cdt?.cancel()
            // the timer's alarm goes too (the SleepTimerOff one does not replace it)
            (fragment.requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(PendingIntent.getBroadcast(fragment.requireContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE))
            intent.action = "SleepTimerOff"
            fragment.showToast("Sleep Timer has been deactivated")
        } else {
            MusicPlayerRemote.s_timer = time

            // Any previous countdown is cancelled first so only one runs; 600 gives a 600000 ms
            // countdown.
            MusicPlayerRemote.s_cdt?.cancel()
            MusicPlayerRemote.s_cdt =
                SleepCountDownTimer((1000 * MusicPlayerRemote.s_timer).toLong()).also {
                    it.start()
                }


            fragment.showToast("Music will stop after the selected time")
        }
        try {
            // Request code 0 is used on both paths, so each call replaces any earlier pending
            // broadcast that has the same intent.
            val pi = PendingIntent.getBroadcast(
                fragment.requireContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val am = fragment.requireActivity()
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Scheduling failures are swallowed, so the countdown can run with no alarm set.
            am.setExact(AlarmManager.RTC_WAKEUP, c.timeInMillis, pi)
        } catch (ignored: Exception) {
        }
    }
}
