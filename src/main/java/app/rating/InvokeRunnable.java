/*
 * Runs a stored Kotlin Function0 when the Runnable is run and drops the function's result. Both
 * mode branches do the same thing: a null check on the action, then invoke.
 */
package app.rating;

import app.dialogs.NullChecks;
import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {

    /**
     * Stored but not used to choose different behaviour, because both branches are identical.
     */
    public final int mode;
    public final Function0 action;

    public InvokeRunnable(final Function0 function0, final int mode) {
        super();
        this.mode = mode;
        action = function0;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NullChecks.checkNotNull(this.action, "$tmp0");
                action.invoke();
                return;

            default:
                NullChecks.checkNotNull(this.action, "$tmp0");
                this.action.invoke();
                return;
        }
    }
}
