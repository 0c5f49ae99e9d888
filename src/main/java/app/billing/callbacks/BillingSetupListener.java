/*
 * Reacts to Play Billing connection events. A successful setup moves on to querying all products
 * through the helper. A failed setup records CONNECTION_FAILED and logs the debug message. A
 * disconnect records CONNECTION_DISCONNECTED and posts the disconnect report to the main thread.
 */
package app.billing.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.belberen.billing.enums.BillingState;

import app.billing2.BillingManager;
import app.config.BillingListener;
import com.belberen.billing.helper.BillingHelper;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingListener callback;
    public final BillingHelper billingHelper;

    public BillingSetupListener(BillingListener billingListener, BillingHelper billingHelper) {
        this.callback = billingListener;
        this.billingHelper = billingHelper;
    }

    public final void onBillingServiceDisconnected() {
        BillingManager.setBillingState(BillingState.CONNECTION_DISCONNECTED);
        // Kind 1 makes ConnectionStateRunnable log the lost connection, and posting to the main
        // looper runs it on the UI thread.
        new Handler(Looper.getMainLooper()).post(new ConnectionStateRunnable(this.callback, 1));
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 means OK; on success no BillingState is set here.
        if (billingResult.getResponseCode() == 0) {
            this.billingHelper.queryAllProducts();
            return;
        }
        BillingManager.setBillingState(BillingState.CONNECTION_FAILED);
        String debugMessage = billingResult.getDebugMessage();
        this.callback.getClass();
        BillingListener.logConnectionResult(debugMessage, false);
    }
}
