package app.rating;

import android.view.View;

import app.databinding.RateDialogBinding;
import callbacks.BaseCallback;
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity;

/**
 * Holds the rate-dialog binding and the main activity. When the exit dialog's ad countdown ends,
 * the cancel and exit buttons are shown and the timer area is hidden.
 */
public final class ActivityBinder extends BaseCallback {

    public final RateDialogBinding binding;
    public final MainActivity activity;

    public ActivityBinder(final RateDialogBinding rateDialogBinding, final MainActivity mainActivity) {
        super();
        binding = rateDialogBinding;
        activity = mainActivity;
    }

    @Override
    public final void onFinish() {
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.btnExit.setVisibility(View.VISIBLE);
        binding.adTimerLayout.setVisibility(View.GONE);
    }
}
