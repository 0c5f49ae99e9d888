/*
 * Does the same as the promo callback, but for EntranceFragment. A non-OK activity result or a
 * task failure restarts its ads flow through initAdsFlow, in both cases only while the fragment is
 * added.
 */
package app.entrance;

import static app.dialogs.NullChecks.checkNotNullParameter;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment;

import com.google.android.gms.tasks.OnFailureListener;

public final class EntranceResultCallback implements ActivityResultCallback<ActivityResult>, OnFailureListener {
    public final EntranceFragment fragment;

    public EntranceResultCallback(EntranceFragment entranceFragment) {
        this.fragment = entranceFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // For example, RESULT_CANCELED (0) passes the check and restarts the flow, while RESULT_OK
        // (-1) leaves it alone.
        ActivityResult activityResult = (ActivityResult) result;
        EntranceFragment entranceFragment = this.fragment;
        checkNotNullParameter(entranceFragment, "this$0");
        // The ads flow restarts only for result codes other than RESULT_OK, and only
        // while the fragment is attached.
        if (entranceFragment.isAdded() && activityResult.getResultCode() != Activity.RESULT_OK) {
            entranceFragment.initAdsFlow();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // The exception is ignored; every failure has the same effect as a non-OK result, provided
        // the fragment is still attached.
        EntranceFragment entranceFragment = this.fragment;
        checkNotNullParameter(entranceFragment, "this$0");
        if (entranceFragment.isAdded()) {
            entranceFragment.initAdsFlow();
        }
    }
}
