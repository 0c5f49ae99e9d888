/*
 * Receives Play purchase updates and turns them into onPremiumStateChanged calls on the helper's
 * purchase listener. An OK result handles each purchase in turn. A cancel sets the cancel state
 * and reports its message, and any other code reports the debug message as not premium. A kind 2
 * instance forwards each subscription purchase, wrapped in a one-item list, to the helper's
 * secondCallback.
 */
package com.belberen.billing.helper

import android.util.Log
import app.billing.callbacks.PurchaseAcknowledgeListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.belberen.billing.enums.BillingState
import app.billing2.BillingManager

/**
 * Purchase updates of the billing client. Kind 2 ([BillingHelper.firstCallback], the client's listener)
 * handles one-time products, kind 3 ([BillingHelper.secondCallback]) subscriptions; a purchase of the
 * other kind is handed to the other callback.
 */
class HelperCallbacks(val helper: BillingHelper, val kind: Int) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d("BillingHelper", "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // OK with a null or empty list is reported as not premium, using the debug
                // message.
                if (purchases.isNullOrEmpty()) {
                    helper.purchaseListener?.onPremiumStateChanged(billingResult.debugMessage, false)
                    return
                }
                for (purchase in purchases) {
                    // Only a kind 2 instance forwards. If secondCallback's kind is not 2, the
                    // forwarded purchase reaches handlePurchase there and does not loop back.
                    if (kind == 2 && purchase.products.any { it in helper.getSubscriptionProductIds() }) {
                        helper.secondCallback.onPurchasesUpdated(billingResult, mutableListOf(purchase))
                        continue
                    }
                    handlePurchase(purchase)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                BillingManager.setBillingState(BillingState.LAUNCHING_FLOW_INVOCATION_USER_CANCELLED)
                // The enum's fixed message becomes the listener text.
                helper.purchaseListener?.onPremiumStateChanged(BillingState.LAUNCHING_FLOW_INVOCATION_USER_CANCELLED.message, false)
            }
            else -> helper.purchaseListener?.onPremiumStateChanged(billingResult.debugMessage, false)
        }
    }

    /** Only a PURCHASED purchase counts; a pending one is reported as not purchased yet. */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            helper.purchaseListener?.onPremiumStateChanged("The purchase is pending", false)
            return
        }
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // Kind 2 maps to acknowledge kind 0 (in-app), and any other kind maps to 1
            // (subscription), the same kinds BillingQueries uses.
            helper.getBillingClient().acknowledgePurchase(params, PurchaseAcknowledgeListener(purchase, helper, if (kind == 2) 0 else 1))
        }
        // Reported as premium right after the acknowledgement starts, without waiting for its
        // result.
        helper.purchaseListener?.onPremiumStateChanged("Purchase completed", true)
    }
}
