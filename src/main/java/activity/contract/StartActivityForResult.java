/*
 * Launches an Intent the caller built, unchanged, and wraps the returned result code and data
 * Intent in an ActivityResult without interpreting either.
 */
package activity.contract;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;

import app.dialogs.NullChecks;

public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public final Intent createIntent(Context context, Intent input) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public final ActivityResult parseResult(int resultCode, Intent intent) {
        // Every result code, cancellation included, is passed through as is.
        return new ActivityResult(resultCode, intent);
    }
}
