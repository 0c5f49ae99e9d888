/*
 * Turns a knob's state into the strength of one of three audio effects held by the player and
 * gives haptic feedback on every change. The type chosen at construction picks the effect: 0
 * drives loudness gain, 1 drives virtualizer strength, and any other value drives bass boost. Each
 * branch scales the knob value by 20, skips the effect if the player has none, then vibrates
 * through the fragment's vibrator.
 */
package app.equalizer;

import android.media.audiofx.BassBoost;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer.EqualizerFragment;

import app.dialogs.NullChecks;

import it.beppi.knoblibrary.Knob;

import app.vibration.VibrationUtils;

import music.remote.MusicPlayerRemote;

public final class EqualizerEffectListener implements Knob.OnStateChanged {
    public final int type;
    public final EqualizerFragment fragment;

    public EqualizerEffectListener(EqualizerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onState(int value) {
        int type = this.type;
        EqualizerFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                LoudnessEnhancer loudnessEnhancer = MusicPlayerRemote.loudnessEnhancer;
                if (loudnessEnhancer != null) {
                    // Target gain is value × 20, so a knob state of 25 requests 500 millibels; no
                    // preference gates the vibration that follows, unlike the band seek bars.
                    loudnessEnhancer.setTargetGain(value * 2 * 10);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    VibrationEffect vibrationEffect = VibrationUtils.createEffect();
                    Vibrator vibrator = fragment.vibrator;
                    // With no vibrator, the helper is called and then throw null follows; nothing
                    // here catches it, so the exception reaches the knob's caller.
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
                    // Devices below API 26 get a plain 100 ms vibration instead of the shared
                    // effect.
                    vibrator.vibrate(100L);
                }
                break;
            }
            case 1: {
                Virtualizer virtualizer = MusicPlayerRemote.virtualizer;
                if (virtualizer != null) {
                    // Strength is cast to short; a state of 50 gives 1000, the top of the 0 to
                    // 1000 range that Virtualizer accepts.
                    virtualizer.setStrength((short) (value * 2 * 10));
                }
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
                    vibrator.vibrate(100L);
                }
                break;
            }
            // Any type other than 0 or 1 lands here, so bass boost is the fallback effect.
            default: {
                // Computed once so the logged number and the applied strength match; state 30 logs
                // and applies 600.
                int strength = value * 2 * 10;
                Log.d("MainActivityData", "value: " + strength);
                BassBoost bassBoost = MusicPlayerRemote.bassBoost;
                if (bassBoost != null) {
                    bassBoost.setStrength((short) strength);
                }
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
                    vibrator.vibrate(100L);
                }
            }
        }

    }
}
