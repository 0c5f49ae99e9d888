/*
 * Base player screen. In onCreate it applies a circle or rounded play-button style overlay to the
 * host context's theme, chosen by the circle_play_button preference (false when unset).
 * Repeat-mode events are always ignored; play-state and queue events are ignored unless a subclass
 * overrides those two methods.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.common.AppPrefs;

import com.gartanex.musicplayer.musicapps.music.R;

public abstract class AbsPlayerFragment extends AbsMusicServiceFragment {
    public AbsPlayerFragment() {
        super(R.layout.fragment_player);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences preferences = AppPrefs.preferences;
        if (AppPrefs.preferences.getBoolean("circle_play_button", false)) {
            // applyStyle with force true lets the overlay replace attributes that the theme
            // already defines.
            requireContext().getTheme().applyStyle(R.style.CircleFABOverlay, true);
        } else {
            requireContext().getTheme().applyStyle(R.style.RoundedFABOverlay, true);
        }
    }

    @Override
    public final void onRepeatModeChanged() {
    }

    @Override
    public void onPlayStateChanged() {
    }

    @Override
    public void onQueueChanged() {
    }
}
