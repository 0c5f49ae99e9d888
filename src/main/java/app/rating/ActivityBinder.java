package app.rating;

import app.databinding.RateDialogBinding;
import callbacks.BaseCallback;
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity;

/**
 * Holds the rate-dialog binding and the main activity. It adds no behaviour beyond BaseCallback.
 */
public final class ActivityBinder extends BaseCallback {

    public final RateDialogBinding binding;
    public final MainActivity activity;

    public ActivityBinder(final RateDialogBinding rateDialogBinding, final MainActivity mainActivity) {
        super();
        binding = rateDialogBinding;
        activity = mainActivity;
    }
}
