/*
 * Applies one equalizer band's seek bar position to the player's shared Equalizer, updates that
 * band's dB label, optionally vibrates, and, when the user dragged the bar, switches the preset
 * list back to its first entry. Each instance is bound to one band index, a level offset and the
 * hosting fragment, whose label list, vibrator, preset adapter and binding it reads and writes.
 */
package app.equalizer;

import android.media.audiofx.Equalizer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.AppPrefs;

import app.dialogs.NullChecks;

import app.ui.adapters.PresetAdapter;

import app.databinding.EqualizerBaseBinding;

import app.vibration.VibrationUtils;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer.EqualizerFragment;

import java.util.ArrayList;

import music.remote.MusicPlayerRemote;

public final class BandSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int index;
    public final short baseLevel;
    public final EqualizerFragment fragment;

    public BandSeekBarListener(int index, short baseLevel, EqualizerFragment fragment) {
        this.index = index;
        this.baseLevel = baseLevel;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
        int index = this.index;
        EqualizerFragment fragment = this.fragment;
        try {
            Equalizer equalizer = MusicPlayerRemote.equalizer;
            NullChecks.checkNotNull(equalizer);
            // The band level is the offset plus progress, cast to short; for example an offset of
            // -1500 and progress 1500 give level 0.
            equalizer.setBandLevel((short) index, (short) (baseLevel + progress));
            // The label uses progress alone with integer division: progress 1550 gives 15 - 15 = 0
            // dB, and progress 0 gives -15 dB.
            int level = progress / 100 - 15;
            fragment.getIdListText().get(index).setText(level + "dB");
            Log.e(fragment.logTag, "listenPress");
            // Haptic feedback runs only when this preference is true; API 26 and up use the shared
            // effect, and older devices get a 100 ms pulse.
            if (AppPrefs.preferences.getBoolean("equalizer_switch", false)) {
                if (Build.VERSION.SDK_INT >= 26) {
                    VibrationEffect vibrationEffect = VibrationUtils.createEffect();
                    Vibrator vibrator = fragment.vibrator;
                    if (vibrator == null) {
                        NullChecks.throwUninitializedPropertyAccessException("vibrator");
                        throw null;
                    }
                    vibrator.vibrate(vibrationEffect);
                } else {
                    Vibrator vibrator = fragment.vibrator;
                    if (vibrator == null) {
                        NullChecks.throwUninitializedPropertyAccessException("vibrator");
                        throw null;
                    }
                    vibrator.vibrate(100);
                }
            }
            Log.e(fragment.logTag, "human press: " + fromUser);
            // Only user drags reset the preset; programmatic progress changes arrive with fromUser
            // false and leave the chosen preset alone.
            if (fromUser) {
                PresetAdapter presetAdapter = fragment.presetAdapter;
                if (presetAdapter != null) {
                    presetAdapter.selectedPosition = 0;
                    presetAdapter.notifyDataSetChanged();
                }
                EqualizerBaseBinding binding = fragment.getBinding();
                NullChecks.checkNotNull(binding);
                binding.rvPresets.scrollToPosition(0);
                AppPrefs.setEqualizerPreset(0);
                fragment.currentPreset = 1;
            }
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
