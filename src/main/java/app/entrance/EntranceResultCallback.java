package app.entrance;

import static l7.b_2.m;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment;

import c6.b_2;

/**
 * Serves both as the activity-result callback and as the failure callback for the same fragment.
 */
public final class EntranceResultCallback implements ActivityResultCallback, b_2 {
    public final EntranceFragment fragment;

    public EntranceResultCallback(EntranceFragment entranceFragment) {
        this.fragment = entranceFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int retryCount = EntranceFragment.RETRY_COUNT;
        EntranceFragment entranceFragment = this.fragment;
        m(entranceFragment, "this$0");
        // -1 is Activity.RESULT_OK. The ads flow restarts only for other result codes, and only
        // while the fragment is attached.
        if (entranceFragment.isAdded() && activityResult.getResultCode() != -1) {
            entranceFragment.initAdsFlow();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        int retryCount = EntranceFragment.RETRY_COUNT;
        EntranceFragment entranceFragment = this.fragment;
        m(entranceFragment, "this$0");
        // Any failure falls back to the ads flow, as long as the fragment is still attached.
        if (entranceFragment.isAdded()) {
            entranceFragment.initAdsFlow();
        }
    }
}
