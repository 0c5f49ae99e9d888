/*
 * Runs the Play Billing queries of BillingHelper: subscription support, owned purchases and
 * product details. The owned-purchase check is a chain of callbacks. getInAppOldPurchases ends in
 * BillingHelper.checkSubscriptions, getSubscriptionOldPurchases ends in
 * BillingHelper.calculateResult, and runCalculateResult hands subscriptionCheckDone and
 * purchaseInfo to the app's callback. The two product queries store their details in the in-app
 * and subscription data providers. publishProducts then rebuilds the whole list from both
 * providers, so the query that answers last publishes both kinds.
 */
package com.belberen.billing.helper

import android.util.Log
import app.billing.callbacks.PurchaseAcknowledgeListener
import app.billing2.BillingManager
import billing.BillingProduct
import billing.LifetimeInfoFactory
import billing.SubscriptionHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.belberen.billing.enums.BillingState
import com.belberen.billing.enums.ProductType

// The queries BillingHelper starts once connected. Each answers through the Play Billing callbacks.

private const val TAG = "BillingHelper"

/** Subscription product ids the app sells (one per plan, see app.billing.BillingManager.purchaseSubscription). */
fun BillingHelper.getSubscriptionProductIds(): List<String> = listOf(
    "basic_product_weekly", "basic_product_four_weeks", "basic_product_monthly",
    "basic_product_quarterly", "basic_product_semi_yearly", "basic_product_yearly"
)

/** Tells the app's listener whether an owned purchase was found, and which. */
fun runCalculateResult(helper: BillingHelper) {
    // The logged owned flag is subscriptionCheckDone. It turns true only when a query finds an
    // acknowledged PURCHASED purchase.
    Log.d(TAG, "calculateResult: owned = ${helper.subscriptionCheckDone}")
    // With no callback set, the result is dropped. If both the lifetime and the subscription
    // checks record an entry, purchaseInfo holds whichever was written last.
    helper.callback?.handleOldPurchase(helper.subscriptionCheckDone, helper.purchaseInfo)
}

/** Marks whether this device's Play Store supports subscriptions. */
fun checkForSubscriptionIfAvailable(helper: BillingHelper) {
    val result = helper.getBillingClient().isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
    // Any code other than OK leaves the flag false, including an unsupported feature.
    helper.isSubscriptionAvailable = result.responseCode == BillingClient.BillingResponseCode.OK
}

/** Owned one-time products: acknowledged ones are recorded; then the subscriptions are checked. */
fun getInAppOldPurchases(helper: BillingHelper) {
    val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
    helper.getBillingClient().queryPurchasesAsync(params) { result, purchases ->
        val owned = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // A failed query is treated like owning nothing, so the chain still goes on to the
        // subscriptions.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || owned == null) {
            BillingHelper.checkSubscriptions(helper)
        } else if (!owned.isAcknowledged) {
            // Kind 0 marks an in-app acknowledgement. This branch neither records the purchase nor
            // calls checkSubscriptions itself.
            acknowledge(helper, owned, 0)
        } else {
            BillingManager.setBillingState(BillingState.CONSOLE_OLD_PRODUCTS_INAPP_OWNED_AND_ACKNOWLEDGE)
            helper.purchaseInfo = LifetimeInfoFactory.createLifetimeInfo(helper.simpleDateFormatDelegate.value, owned)
            helper.subscriptionCheckDone = true
            // Runs after the flag and purchaseInfo are set, so the subscription step and the final
            // report see the lifetime purchase.
            BillingHelper.checkSubscriptions(helper)
        }
    }
}

/** Owned subscriptions: acknowledged ones are recorded; then the result is reported. */
fun getSubscriptionOldPurchases(helper: BillingHelper) {
    val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    helper.getBillingClient().queryPurchasesAsync(params) { result, purchases ->
        val owned = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (result.responseCode != BillingClient.BillingResponseCode.OK || owned == null) {
            // The last step of the chain. A failure or no owned subscription still reports the
            // result gathered so far.
            BillingHelper.calculateResult(helper)
        } else if (!owned.isAcknowledged) {
            // Kind 1 marks a subscription acknowledgement, which HelperCallbacks also uses for any
            // kind other than 2.
            acknowledge(helper, owned, 1)
        } else {
            BillingManager.setBillingState(BillingState.CONSOLE_OLD_PRODUCTS_SUB_OWNED_AND_ACKNOWLEDGE)
            helper.subscriptionCheckDone = true
            helper.purchaseInfo = SubscriptionHelper.createSubscriptionInfo(helper.simpleDateFormatDelegate.value, owned)
            BillingHelper.calculateResult(helper)
        }
    }
}

private fun acknowledge(helper: BillingHelper, purchase: Purchase, kind: Int) {
    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
    helper.getBillingClient().acknowledgePurchase(params, PurchaseAcknowledgeListener(purchase, helper, kind))
}

/** Loads the one-time products named by the app (the in-app data provider's ids). */
fun queryForAvailableInAppProducts(helper: BillingHelper) {
    // Entries that are not Strings are dropped. With no ids left, nothing is queried and no state
    // is set.
    val ids = helper.getInAppDataProvider().purchases.filterIsInstance<String>()
    if (ids.isEmpty()) return
    BillingManager.setBillingState(BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHING)
    helper.getBillingClient().queryProductDetailsAsync(productParams(ids, BillingClient.ProductType.INAPP)) { result, details ->
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            BillingManager.setBillingState(BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHING_FAILED)
        } else if (details.isEmpty()) {
            BillingManager.setBillingState(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST)
        } else {
            // Stored in pendingPurchases of the in-app provider, which is the field
            // publishProducts reads for one-time products.
            helper.getInAppDataProvider().pendingPurchases = details
            publishProducts(helper)
        }
    }
}

/** Loads the subscription products of the app's plans. */
fun queryForAvailableSubProducts(helper: BillingHelper) {
    BillingManager.setBillingState(BillingState.CONSOLE_PRODUCTS_SUB_FETCHING)
    // Queries the six fixed plan ids, so this needs no empty check.
    helper.getBillingClient().queryProductDetailsAsync(productParams(helper.getSubscriptionProductIds(), BillingClient.ProductType.SUBS)) { result, details ->
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            BillingManager.setBillingState(BillingState.CONSOLE_PRODUCTS_SUB_FETCHING_FAILED)
        } else if (details.isEmpty()) {
            BillingManager.setBillingState(BillingState.CONSOLE_PRODUCTS_SUB_NOT_EXIST)
        } else {
            helper.getSubDataProvider().purchases = details
            publishProducts(helper)
        }
    }
}

/**
 * Builds one Product entry per id, all of the given type.
 */
private fun productParams(ids: List<String>, type: String): QueryProductDetailsParams =
    QueryProductDetailsParams.newBuilder().setProductList(ids.map {
        QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
    }).build()

/** Publishes every loaded product with its price to the screens (helper.liveData). */
private fun publishProducts(helper: BillingHelper) {
    val products = ArrayList<BillingProduct>()
    helper.getInAppDataProvider().pendingPurchases.filterIsInstance<ProductDetails>().forEach {
        // An in-app product without one-time offer details gets an empty price.
        products.add(BillingProduct(ProductType.INAPP, it.productId, it.oneTimePurchaseOfferDetails?.formattedPrice ?: "", true))
    }
    helper.getSubDataProvider().purchases.filterIsInstance<ProductDetails>().forEach {
        // Takes the first offer's phases. Its last phase supplies the price. For example, phases
        // "Free" then "€4.99" give "€4.99". Without offers or phases, the price is empty.
        val phases = it.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        products.add(BillingProduct(ProductType.SUBS, it.productId, phases?.lastOrNull()?.formattedPrice ?: "", true))
    }
    // postValue lets this run on the billing callback thread. The whole list is replaced each
    // time, and every product is marked enabled.
    helper.mutableLiveData.postValue(products)
}
