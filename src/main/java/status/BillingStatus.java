package status;

/** The shared billing state holder under the name the billing repository uses: app.billing2.BillingManager. */
public abstract class BillingStatus extends app.billing2.BillingManager {
}
