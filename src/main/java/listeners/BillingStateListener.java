package listeners;

import com.belberen.billing.enums.BillingState;

/** Told of billing state changes. */
public interface BillingStateListener {
    void onBillingStateChanged(BillingState billingState);
}
