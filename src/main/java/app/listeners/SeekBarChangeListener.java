/*
 * Passes slider moves made by the user to the player controls fragment as integer progress and
 * maximum, and ignores value changes made in code.
 */
package app.listeners;

import com.google.android.material.slider.Slider;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsPlayerControlsFragment;

import app.dialogs.NullChecks;
import music.remote.MusicPlayerRemote;

public final class SeekBarChangeListener implements Slider.OnChangeListener {
    public final AbsPlayerControlsFragment fragment;

    public SeekBarChangeListener(AbsPlayerControlsFragment absPlayerControlsFragment) {
        this.fragment = absPlayerControlsFragment;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        AbsPlayerControlsFragment fragment = this.fragment;
        NullChecks.checkNotNullParameter(fragment, "this$0");
        NullChecks.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // Truncates toward zero, so 12345.9f becomes 12345. The slider's upper bound is truncated
        // the same way.
        int i = (int) f;
        // z is the fromUser flag, so values set by code do not loop back into the fragment.
        if (z) {
            fragment.onProgressChangedFromUser(i, (int) slider.getValueTo());
        }
    }
}
