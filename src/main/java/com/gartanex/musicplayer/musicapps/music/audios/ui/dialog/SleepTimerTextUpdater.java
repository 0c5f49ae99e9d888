package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Set by SleepTimerDialog as MusicPlayerRemote.changePlayerSeekBarListener. SleepCountDownTimer
 * sends the remaining time as text on each tick, and "null" when the timer ends or is cancelled:
 * the time is shown in the dialog's timer text, "null" hides it.
 */
public final class SleepTimerTextUpdater implements Function1<String, Unit> {
    public final SleepTimerDialog dialog;

    public SleepTimerTextUpdater(SleepTimerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(String remaining) {
        if (dialog.binding == null) {
            return Unit.INSTANCE;
        }
        if (remaining == null || "null".equals(remaining)) {
            dialog.getBinding().tvTimer.setText("");
            dialog.getBinding().tvTimer.setVisibility(View.GONE);
        } else {
            dialog.getBinding().tvTimer.setText(remaining);
            dialog.getBinding().tvTimer.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
