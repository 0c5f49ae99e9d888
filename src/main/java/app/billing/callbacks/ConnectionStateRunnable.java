/*
 * Runnable that reports connection status through BillingListener.logConnectionResult, choosing
 * the established or the disconnected message by kind.
 */
package app.billing.callbacks;

import com.belberen.billing.enums.BillingState;

import app.config.BillingListener;
import com.belberen.billing.helper.BillingHelper;

// kind 0: report an established connection, otherwise a lost one
public final class ConnectionStateRunnable implements Runnable {
    public final int kind;
    /**
     * Read only for kind 0, where it must be a BillingHelper or the cast in run throws; other
     * kinds ignore it, so BillingSetupListener can pass its BillingListener.
     */
    public final Object target;

    public ConnectionStateRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BillingHelper billingHelper = (BillingHelper) obj;
                // If the helper has no callback set, the established message is not logged.
                if (billingHelper.callback != null) {
                    BillingListener.logConnectionResult(BillingState.CONNECTION_ESTABLISHED.getMessage(), true);
                    return;
                }
                return;
            default:
                BillingListener.logConnectionResult(BillingState.CONNECTION_DISCONNECTED.getMessage(), false);
                return;
        }
    }
}
