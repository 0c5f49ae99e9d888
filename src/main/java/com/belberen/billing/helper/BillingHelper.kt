/*
 * Wraps a Play Billing client for a subclass. startBilling records the product ids, then either
 * queries at once if the client is ready or opens a connection whose setup listener takes over.
 * queryAllProducts marks the connection as established, launches main-thread coroutines for owned
 * in-app purchases, in-app product details and subscription details, and posts a connection-state
 * runnable. The providers, date format and client are created lazily, and the flags and listeners
 * here are state shared with the companion helpers and callbacks.
 */
package com.belberen.billing.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import billing.LifetimeInfoFactory
import billing.SubscriptionHelper
import app.billing.callbacks.BillingSetupListener
import app.billing.callbacks.ConnectionStateRunnable
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belberen.billing.enums.BillingState
import app.config.BillingListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.PurchaseListener
import listeners.BillingStateListener
import model.PurchaseInfo
import app.billing2.BillingManager
import billing.BillingProduct
import java.text.SimpleDateFormat

abstract class BillingHelper(val context: Context) {
    val dataProviderInAppDelegate = lazy { LifetimeInfoFactory() }
    val dataProviderSubDelegate = lazy { SubscriptionHelper() }
    val simpleDateFormatDelegate = lazy { SimpleDateFormat() }

    /** The app's billing listener (told of owned purchases); subclasses read it as [callback]. */
    @JvmField var callback: BillingListener? = null
    /**
     * Alias for callback; reading or writing either one changes the same field.
     */
    var billingListener: BillingListener?
        get() = callback
        set(value) { callback = value }
    /** Told of the result of a purchase started by a subclass. */
    @JvmField var purchaseListener: PurchaseListener? = null
    /** Set once an owned purchase has been found and acknowledged. */
    @JvmField var subscriptionCheckDone: Boolean = false
    var billingStateListener: BillingStateListener? = null
    var purchaseInfo: PurchaseInfo? = null
    var isSubscriptionAvailable: Boolean = false
    var subscriptionCheckOnly: Boolean = false

    val purchaseList = ArrayList<Purchase>()

    val mutableLiveData = MutableLiveData<List<BillingProduct>>()
    /**
     * The same object as mutableLiveData, not a read-only view, so anyone holding it can post
     * values too.
     */
    val liveData = mutableLiveData

    /**
     * Built lazily, so firstCallback, declared further down, is already initialised when the
     * builder reads it; an eager initialiser here would read it before it is set.
     */
    val billingClientDelegate = lazy { BillingClient.newBuilder(context).setListener(firstCallback).enablePendingPurchases().build() }

    fun getBillingClient(): BillingClient {
        return billingClientDelegate.value
    }

    fun getInAppDataProvider(): LifetimeInfoFactory {
        return dataProviderInAppDelegate.value
    }

    fun getSubDataProvider(): SubscriptionHelper {
        return dataProviderSubDelegate.value
    }

    val firstCallback = HelperCallbacks(this, 2)
    val secondCallback = HelperCallbacks(this, 3)

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; no
     * active network, no capabilities, only some other transport, or any exception gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = connectivityManager
        return try {
            val network = cm.activeNetwork ?: return false
            val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } catch (e: Exception) {
            false
        }
    }

    companion object {

        @JvmStatic
        fun calculateResult(billingHelper: BillingHelper) {
            // Each call starts a new main-thread scope that nothing cancels, and the call returns
            // before the calculation runs.
            CoroutineScope(Dispatchers.Main).launch {
                runCalculateResult(billingHelper)
            }
        }

        /**
         * Example: both flags false launches the availability check and the old-subscription
         * query; isSubscriptionAvailable true with subscriptionCheckOnly false launches only the
         * old-subscription query; subscriptionCheckOnly true launches only the check and returns.
         */
        @JvmStatic
        fun checkSubscriptions(billingHelper: BillingHelper) {
            if (!billingHelper.isSubscriptionAvailable || billingHelper.subscriptionCheckOnly) {
                CoroutineScope(Dispatchers.Main).launch {
                    checkForSubscriptionIfAvailable(billingHelper)
                }
                if (billingHelper.subscriptionCheckOnly) return
            }
            CoroutineScope(Dispatchers.Main).launch {
                getSubscriptionOldPurchases(billingHelper)
            }
        }
    }

    fun queryAllProducts() {
        BillingManager.setBillingState(BillingState.CONNECTION_ESTABLISHED)
        // The three launches are independent and none waits for another, so their results may
        // arrive in any order.
        CoroutineScope(Dispatchers.Main).launch {
            getInAppOldPurchases(this@BillingHelper)
        }
        CoroutineScope(Dispatchers.Main).launch {
            queryForAvailableInAppProducts(this@BillingHelper)
        }
        CoroutineScope(Dispatchers.Main).launch {
            queryForAvailableSubProducts(this@BillingHelper)
        }
        Handler(Looper.getMainLooper()).post(ConnectionStateRunnable(this, 0))
    }

    /**
     * Stores the listener first, so it is in place even when the id list is empty and no
     * connection is made.
     */
    fun startBilling(productIdsList: List<String>, billingListener: BillingListener) {
        this.billingListener = billingListener
        if (productIdsList.isEmpty()) {
            BillingManager.setBillingState(BillingState.EMPTY_PRODUCT_ID_LIST)
            BillingListener.logConnectionResult(BillingState.EMPTY_PRODUCT_ID_LIST.message, false)
        } else {
            getInAppDataProvider().purchases = productIdsList
            BillingManager.setBillingState(BillingState.CONNECTION_ESTABLISHING)
            // When the client is already connected, queryAllProducts runs directly instead of
            // going through the setup listener.
            if (getBillingClient().isReady) {
                BillingManager.setBillingState(BillingState.CONNECTION_ALREADY_ESTABLISHING)
                queryAllProducts()
            } else {
                getBillingClient().startConnection(BillingSetupListener(billingListener, this))
            }
        }
    }
}
