package app.vibration;

import android.os.Build;
import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

/** The haptic tick of the equalizer's bars and knobs: one 100 ms pulse (the same length as the pre-26 fallback). */
public final class VibrationUtils {
    private VibrationUtils() {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
