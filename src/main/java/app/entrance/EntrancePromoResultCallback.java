/*
 * Resumes EntrancePromoFragment's startup ads when a launched activity returns any result code
 * other than RESULT_OK, or when a task fails. Both paths first check that the fragment is still
 * added, so a callback arriving after it has detached does nothing.
 */
package app.entrance;

import static app.dialogs.NullChecks.checkNotNullParameter;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntrancePromoFragment;

import com.google.android.gms.tasks.OnFailureListener;

public final class EntrancePromoResultCallback implements ActivityResultCallback<ActivityResult>, OnFailureListener {
    public final EntrancePromoFragment fragment;

    public EntrancePromoResultCallback(EntrancePromoFragment entrancePromoFragment) {
        this.fragment = entrancePromoFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only the result code is read from the result; its data intent is ignored.
        ActivityResult activityResult = (ActivityResult) result;
        EntrancePromoFragment entrancePromoFragment = this.fragment;
        checkNotNullParameter(entrancePromoFragment, "this$0");
        // Startup ads are shown only for result codes other than RESULT_OK, and only
        // while the fragment is attached.
        if (entrancePromoFragment.isAdded() && activityResult.getResultCode() != Activity.RESULT_OK) {
            entrancePromoFragment.showStartupAds();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // The exception is not inspected; any failure leads to the same startup ads as a non-OK
        // activity result.
        EntrancePromoFragment entrancePromoFragment = this.fragment;
        checkNotNullParameter(entrancePromoFragment, "this$0");
        // Skips the call when the fragment has been removed, since showStartupAds would then run
        // on a detached fragment.
        if (entrancePromoFragment.isAdded()) {
            entrancePromoFragment.showStartupAds();
        }
    }
}
