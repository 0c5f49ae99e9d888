package billing;

/** Purchase result listener of the subscription flow (same contract as listener.PurchaseListener). */
public interface BillingListener extends listener.PurchaseListener {
}
