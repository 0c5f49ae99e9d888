/*
 * Wraps an IntentSenderRequest for launch and returns the raw outcome as an ActivityResult.
 * createIntent sets a fixed intent-sender action and stores the request as an extra under a
 * matching key. parseResult passes the result code and data Intent through unchanged.
 */
package activity.contract;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import app.dialogs.NullChecks;

public final class StartIntentSenderForResult extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
    @Override
    public final Intent createIntent(Context context, IntentSenderRequest input) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(input, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
        NullChecks.checkNotNullExpressionValue(putExtra, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
        return putExtra;
    }

    @Override
    public final ActivityResult parseResult(int resultCode, Intent intent) {
        // The result code is not checked, and the intent is passed on as received, null included.
        return new ActivityResult(resultCode, intent);
    }
}
