package activity.contract;

import android.content.Intent;
import android.support.v4.media.o_2;

import androidx.activity.i_2;

import app.dialogs.NullChecks;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(i_2 context, I input);

    /**
     * Null means no result is available at once, so the intent from createIntent is launched.
     */
    public o_2 createSynchronousResult(i_2 context, I input) {
        NullChecks.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract O parseResult(int resultCode, Intent intent);
}
