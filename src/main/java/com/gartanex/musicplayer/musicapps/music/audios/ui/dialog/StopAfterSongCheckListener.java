package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog;

import android.widget.CompoundButton;

/**
 * Listener on SleepTimerDialog's radio ("stop after current song"). Checking it clears the preset
 * choice (selectedMinutes 0, no frame highlighted), so onConfirmClick goes on to the radio check.
 * Presets and custom text uncheck it themselves; unchecking does nothing here.
 */
public final class StopAfterSongCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SleepTimerDialog dialog;
    public final int kind;

    public StopAfterSongCheckListener(SleepTimerDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            dialog.resetSelection();
        }
    }
}
