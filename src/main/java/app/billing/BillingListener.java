package app.billing;

/** Purchase result listener of the premium screens (same contract as listener.PurchaseListener). */
public interface BillingListener extends listener.PurchaseListener {
}
