/*
 * Base for contracts that turn a typed input into an Intent to launch, and turn the returned
 * result code and Intent back into a typed output.
 */
package activity.contract;

import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import android.content.Context;

import app.dialogs.NullChecks;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    /**
     * The default returns null, meaning no immediate answer, so the contract has to go through its
     * Intent.
     */
    public SynchronousResult<O> createSynchronousResult(Context context, I input) {
        NullChecks.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract O parseResult(int resultCode, Intent intent);
}
