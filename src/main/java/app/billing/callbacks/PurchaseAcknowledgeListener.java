/*
 * Handles the result of acknowledging an owned purchase, either an in-app product (kind 0) or a
 * subscription. On success it records an acknowledged BillingState, builds purchase info from the
 * Purchase with the helper's SimpleDateFormat, stores it on the helper and sets
 * subscriptionCheckDone. On failure it records only the failed state. Either way it then hands
 * control back to the helper: checkSubscriptions after an in-app purchase, calculateResult after a
 * subscription.
 */
package app.billing.callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belberen.billing.enums.BillingState;

import java.text.SimpleDateFormat;

import app.billing2.BillingManager;
import billing.LifetimeInfoFactory;
import billing.SubscriptionHelper;
import com.belberen.billing.helper.BillingHelper;

// kind 0: in-app purchase, otherwise subscription
public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Purchase purchase;
    public final BillingHelper helper;

    public PurchaseAcknowledgeListener(Purchase purchase, BillingHelper billingHelper, int i) {
        this.kind = i;
        this.purchase = purchase;
        this.helper = billingHelper;
    }

    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingHelper billingHelper = this.helper;
        Purchase purchase = this.purchase;
        switch (this.kind) {
            case 0:
                // Failure needs both a non-OK response and a purchase state other than PURCHASED
                // (1), so an already purchased item takes the success branch even when
                // acknowledgement returned an error. For example, response 0 with state 2 still
                // counts as acknowledged.
                if (billingResult.getResponseCode() != 0 && purchase.getPurchaseState() != 1) {
                    BillingManager.setBillingState(BillingState.CONSOLE_OLD_PRODUCTS_INAPP_OWNED_AND_FAILED_TO_ACKNOWLEDGE);
                } else {
                    BillingManager.setBillingState(BillingState.CONSOLE_OLD_PRODUCTS_INAPP_OWNED_AND_ACKNOWLEDGE);
                    LifetimeInfoFactory inAppDataProvider = billingHelper.getInAppDataProvider();
                    SimpleDateFormat simpleDateFormat = (SimpleDateFormat) billingHelper.getSimpleDateFormatDelegate().getValue();
                    inAppDataProvider.getClass();
                    billingHelper.setPurchaseInfo(LifetimeInfoFactory.createLifetimeInfo(simpleDateFormat, purchase));
                    // The flag is set before checkSubscriptions is called, so it is already true
                    // when that call runs.
                    billingHelper.subscriptionCheckDone = true;
                }
                // Runs after both outcomes, so the subscription step follows the in-app result
                // whether or not acknowledgement succeeded.
                BillingHelper.checkSubscriptions(billingHelper);
                return;
            default:
                if (billingResult.getResponseCode() != 0 && purchase.getPurchaseState() != 1) {
                    BillingManager.setBillingState(BillingState.CONSOLE_OLD_PRODUCTS_SUB_OWNED_AND_FAILED_TO_ACKNOWLEDGE);
                } else {
                    BillingManager.setBillingState(BillingState.CONSOLE_OLD_PRODUCTS_SUB_OWNED_AND_ACKNOWLEDGE);
                    billingHelper.subscriptionCheckDone = true;
                    SubscriptionHelper subDataProvider = billingHelper.getSubDataProvider();
                    SimpleDateFormat simpleDateFormat2 = (SimpleDateFormat) billingHelper.getSimpleDateFormatDelegate().getValue();
                    subDataProvider.getClass();
                    billingHelper.setPurchaseInfo(SubscriptionHelper.createSubscriptionInfo(simpleDateFormat2, purchase));
                }
                // Called on success and failure alike, after the state and any purchase info are
                // set.
                BillingHelper.calculateResult(billingHelper);
                return;
        }
    }
}
