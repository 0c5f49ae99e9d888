/*
 * Handles the two task results of the in-app review flow, chosen by mode. Mode 0 receives the
 * review request and keeps the ReviewInfo on the activity for a later launch. Any other mode
 * receives the end of the launched flow. When that flow fails, the store page for this app's
 * package opens instead.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;

import analytics.AnalyticsLogger;

import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity;

public final class InAppReviewListener<T> implements OnCompleteListener<T> {
    public final int mode;
    public final BaseActivity activity;

    public InAppReviewListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onComplete(Task<T> task) {
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    Log.d("MainActivity", "initInAppReview: addOnCompleteListener: Success");
                    // getResult() returns T, so mode 0 must be paired with a task whose result is
                    // a ReviewInfo, or this cast throws.
                    baseActivity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Log.e("MainActivity", "initInAppReview: exception: ", task.getException());
                }
                break;
            default:
                // Fall back to the store page when the in-app review flow fails
                if (!task.isSuccessful()) {
                    try {
                        StringBuilder url = (new StringBuilder("https://play.google.com/store/apps/details?id=")).append(baseActivity.getPackageName());
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url.toString()));
                        baseActivity.startActivity(intent);
                    } catch (Exception exception) {
                        // startActivity throws when nothing can handle the view intent; that
                        // exception is logged under "rateUs" rather than crashing the activity.
                        AnalyticsLogger.logException("rateUs", exception);
                    }
                }
                Log.d("MainActivity", "launchInAppFlow: addOnCompleteListener: Completed: " + task.isSuccessful());
                break;
        }
    }
}
