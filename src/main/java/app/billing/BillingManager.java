/*
 * Starts billing purchase flows for a one-time product and for subscription plans. Each launch is
 * gated on the shared BillingStatus.billingState. Both public methods check that state in a fixed
 * order. Depending on the state, a method either reports a failure message through the purchase
 * listener and stops, or, when the state is NO_INTERNET_CONNECTION and the network is back,
 * restarts billing instead of launching. Only when every check passes and the feature check
 * returns code 0 does a method build BillingFlowParams, launch the flow and record the launch
 * outcome as a new billing state.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.belberen.billing.enums.BillingState;
import com.belberen.billing.helper.BillingHelper;

import app.config.BillingListener;
import app.dialogs.NullChecks;
import app.premium.ui.PremiumStateListener;
import app.video.callbacks.VideoFragmentCallback;

import billing.LifetimeInfoFactory;
import listener.PurchaseListener;
import kotlin.Unit;
import status.BillingStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * getBillingClient, the two data providers, callback, purchaseListener, startBilling and
 * isNetworkAvailable are not declared here, so they come from BillingHelper.
 */
public final class BillingManager extends BillingHelper {

    public BillingManager(Context context) {
        super(context);
    }

    /**
     * Launches the flow for the first ProductDetails in the in-app provider's pendingPurchases
     * list. The listener is stored as purchaseListener before any check, so every failure report
     * in this call goes to it.
     */
    public final void purchaseInApp(FragmentActivity activity, PremiumStateListener premiumStateListener) {
        Unit unit;
        // stop starts true and is cleared only when all state checks pass and the feature check
        // succeeds, so every other branch returns before the launch section.
        boolean stop = true;
        this.purchaseListener = premiumStateListener;
        // Without an activity no flow can be launched, so the state becomes
        // ACTIVITY_REFERENCE_NOT_FOUND and its message is reported.
        if (activity == null) {
            BillingStatus.setBillingState(BillingState.ACTIVITY_REFERENCE_NOT_FOUND);
            PurchaseListener billingListener = this.purchaseListener;
            if (billingListener != null) {
                String message = BillingStatus.billingState.getMessage();
                billingListener.onPremiumStateChanged(message, false);
            }
        } else {
            if (BillingStatus.billingState == BillingState.EMPTY_PRODUCT_ID_LIST) {
                premiumStateListener.onPremiumStateChanged(BillingStatus.billingState.getMessage(), false);
            } else {
                // After a lost connection, a recovered network with a non-null callback restarts
                // billing with the configured product ids in purchases. No flow is launched in
                // this call either way, because stop stays true.
                if (BillingStatus.billingState == BillingState.NO_INTERNET_CONNECTION) {
                    if (isNetworkAvailable() && callback != null) {
                        List<String> list = getInAppDataProvider().purchases;
                        BillingListener billingListener2 = callback;
                        startBilling(list, billingListener2);
                    } else {
                        PurchaseListener billingListener3 = this.purchaseListener;
                        if (billingListener3 != null) {
                            String message2 = BillingStatus.billingState.getMessage();
                            billingListener3.onPremiumStateChanged(message2, false);
                        }
                    }
                } else {
                    // States where the connection is failed, dropped or still being set up, and
                    // states where product fetching is running or failed, are reported with their
                    // own message instead of launching.
                    if (BillingStatus.billingState != BillingState.CONNECTION_FAILED && BillingStatus.billingState != BillingState.CONNECTION_DISCONNECTED && BillingStatus.billingState != BillingState.CONNECTION_ESTABLISHING) {
                        if (BillingStatus.billingState != BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHING && BillingStatus.billingState != BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHING_FAILED) {
                            LifetimeInfoFactory inAppDataProvider = getInAppDataProvider();
                            // An empty pendingPurchases list, or a null first element, marks the
                            // in-app product as missing, and the following check reports that
                            // state.
                            if ((inAppDataProvider.pendingPurchases.isEmpty() ? null : (ProductDetails) inAppDataProvider.pendingPurchases.get(0)) == null) {
                                BillingStatus.setBillingState(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST);
                            }
                            BillingState notExist = BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST;
                            if (BillingStatus.billingState != notExist) {
                                // Every loaded product has to carry each configured product id
                                boolean allMatched = true;
                                search:
                                for (String productId : (List<String>) getInAppDataProvider().purchases) {
                                    for (ProductDetails productDetails : (List<ProductDetails>) getInAppDataProvider().pendingPurchases) {
                                        if (!NullChecks.areEqual(productId, productDetails.getProductId())) {
                                            BillingState notFound = BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_FOUND;
                                            BillingStatus.setBillingState(notFound);
                                            PurchaseListener billingListener4 = this.purchaseListener;
                                            if (billingListener4 != null) {
                                                billingListener4.onPremiumStateChanged(notFound.getMessage(), false);
                                            }
                                            allMatched = false;
                                            break search;
                                        }
                                    }
                                }
                                // Only when no mismatch was reported is the feature checked. Code
                                // 0 (BillingResponseCode.OK) allows the launch. Any other code
                                // records FEATURE_NOT_SUPPORTED without calling the listener.
                                if (allMatched) {
                                    if (getBillingClient().isFeatureSupported("fff").getResponseCode() == 0) {
                                        stop = false;
                                    } else {
                                        BillingStatus.setBillingState(BillingState.FEATURE_NOT_SUPPORTED);
                                    }
                                }
                            } else {
                                PurchaseListener billingListener5 = this.purchaseListener;
                                if (billingListener5 != null) {
                                    String message4 = notExist.getMessage();
                                    billingListener5.onPremiumStateChanged(message4, false);
                                }
                            }
                        } else {
                            premiumStateListener.onPremiumStateChanged(BillingStatus.billingState.getMessage(), false);
                        }
                    } else {
                        premiumStateListener.onPremiumStateChanged(BillingStatus.billingState.getMessage(), false);
                    }
                }
            }
        }
        if (stop) {
            return;
        }
        // Only the first ProductDetails is purchased. When the list has no first element, unit
        // stays null and CONSOLE_PRODUCTS_IN_APP_NOT_EXIST is recorded.
        LifetimeInfoFactory inAppDataProvider2 = getInAppDataProvider();
        ProductDetails prodDetails;
        if (inAppDataProvider2.pendingPurchases.isEmpty()) {
            prodDetails = null;
        } else {
            prodDetails = (ProductDetails) inAppDataProvider2.pendingPurchases.get(0);
        }
        if (prodDetails != null) {
            List productDetailsParamsList = kotlin.collections.CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(prodDetails).build());
            BillingFlowParams billingFlowParamsBuild = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
            BillingClient billingClient = getBillingClient();
            // launchBillingFlow only tells whether the flow could be started. The purchase itself
            // is delivered through the billing client's purchase update listener, not here.
            BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParamsBuild);
            int responseCode = result.getResponseCode();
            // Code 0 is OK and 1 is USER_CANCELED; every other code maps to the exception state.
            // None of these outcomes is passed to the listener here.
            if (responseCode == 0) {
                BillingStatus.setBillingState(BillingState.LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY);
            } else if (responseCode != 1) {
                BillingStatus.setBillingState(BillingState.LAUNCHING_FLOW_INVOCATION_EXCEPTION_FOUND);
            } else {
                BillingStatus.setBillingState(BillingState.LAUNCHING_FLOW_INVOCATION_USER_CANCELLED);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            BillingStatus.setBillingState(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST);
        }
    }

    /**
     * Launches a subscription flow for the plan id in str. It uses a product from the subscription
     * provider's purchases list and an offer tagged with that plan id. Unlike purchaseInApp, the
     * listener is replaced only after the checks pass, so early failures go to whatever
     * purchaseListener already held.
     */
    public final void purchaseSubscription(FragmentActivity activity, String str, VideoFragmentCallback videoFragmentCallback) {
        String offerToken = null;
        ProductDetails prodDetails = null;
        ArrayList subscriptionOfferDetails;
        boolean stop = true;
        Log.d("BillingManager", "purchaseSub: in");
        if (activity == null) {
            BillingStatus.setBillingState(BillingState.ACTIVITY_REFERENCE_NOT_FOUND);
            PurchaseListener billingListener = this.purchaseListener;
            if (billingListener != null) {
                String message = BillingStatus.billingState.getMessage();
                billingListener.onPremiumStateChanged(message, false);
            }
        } else if (BillingStatus.billingState == BillingState.NO_INTERNET_CONNECTION) {
            if (isNetworkAvailable() && callback != null) {
                List<String> list = getInAppDataProvider().purchases;
                BillingListener billingListener2 = callback;
                startBilling(list, billingListener2);
            } else {
                PurchaseListener billingListener3 = this.purchaseListener;
                if (billingListener3 != null) {
                    String message2 = BillingStatus.billingState.getMessage();
                    billingListener3.onPremiumStateChanged(message2, false);
                }
            }
        } else if (BillingStatus.billingState == BillingState.CONNECTION_FAILED || BillingStatus.billingState == BillingState.CONNECTION_DISCONNECTED || BillingStatus.billingState == BillingState.CONNECTION_ESTABLISHING) {
            PurchaseListener billingListener22 = this.purchaseListener;
            if (billingListener22 != null) {
                String message22 = BillingStatus.billingState.getMessage();
                billingListener22.onPremiumStateChanged(message22, false);
            }
        } else if (BillingStatus.billingState != BillingState.CONSOLE_PRODUCTS_SUB_FETCHING && BillingStatus.billingState != BillingState.CONSOLE_PRODUCTS_SUB_FETCHING_FAILED) {
            BillingState notExist = BillingState.CONSOLE_PRODUCTS_SUB_NOT_EXIST;
            if (BillingStatus.billingState == notExist) {
                PurchaseListener billingListener5 = this.purchaseListener;
                if (billingListener5 != null) {
                    String message4 = notExist.getMessage();
                    billingListener5.onPremiumStateChanged(message4, false);
                }
            } else if (getSubDataProvider().purchases.isEmpty()) {
                BillingState notFound = BillingState.CONSOLE_PRODUCTS_SUB_NOT_FOUND;
                BillingStatus.setBillingState(notFound);
                PurchaseListener billingListener4 = this.purchaseListener;
                if (billingListener4 != null) {
                    String message3 = notFound.getMessage();
                    billingListener4.onPremiumStateChanged(message3, false);
                }
            } else if (getBillingClient().isFeatureSupported("fff").getResponseCode() == 0) {
                stop = false;
            } else {
                BillingStatus.setBillingState(BillingState.FEATURE_NOT_SUPPORTED);
            }
        } else {
            PurchaseListener billingListener6 = this.purchaseListener;
            if (billingListener6 != null) {
                String message5 = BillingStatus.billingState.getMessage();
                billingListener6.onPremiumStateChanged(message5, false);
            }
        }
        if (stop) {
            return;
        }
        // From here on, messages go to the fragment callback that requested this plan.
        this.purchaseListener = videoFragmentCallback;
        Log.d("BillingManager", "purchaseSub: Starting: " + getSubDataProvider().purchases);

        // The last product that belongs to the requested plan is used
        for (ProductDetails productDetails2 : (List<ProductDetails>) getSubDataProvider().purchases) {
            // Each product id is paired with exactly one plan id. For example,
            // basic_product_monthly matches only when str is basic-plan-monthly. A str outside the
            // six plan ids leaves prodDetails null.
            if ((NullChecks.areEqual(productDetails2.getProductId(), "basic_product_weekly") && NullChecks.areEqual(str, "basic-plan-weekly")) || ((NullChecks.areEqual(productDetails2.getProductId(), "basic_product_four_weeks") && NullChecks.areEqual(str, "basic-plan-four-weeks")) || ((NullChecks.areEqual(productDetails2.getProductId(), "basic_product_monthly") && NullChecks.areEqual(str, "basic-plan-monthly")) || (((NullChecks.areEqual(productDetails2.getProductId(), "basic_product_quarterly") && NullChecks.areEqual(str, "basic-plan-quarterly")) || ((NullChecks.areEqual(productDetails2.getProductId(), "basic_product_semi_yearly") && NullChecks.areEqual(str, "basic-plan-semi-yearly")) )|| (NullChecks.areEqual(productDetails2.getProductId(), "basic_product_yearly") && NullChecks.areEqual(str, "basic-plan-yearly"))))))) {
                prodDetails = productDetails2;
            }
        }

        Log.d("BillingManager", "purchaseSub: prodDetails : " + prodDetails);

        // No matching product records CONSOLE_PRODUCTS_SUB_NOT_FOUND without notifying the
        // listener.
        if (prodDetails == null) {
            BillingStatus.setBillingState(BillingState.CONSOLE_PRODUCTS_SUB_NOT_FOUND);
        } else {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails2 = prodDetails.getSubscriptionOfferDetails();
            if (subscriptionOfferDetails2 != null) {
                ArrayList arrayList2 = new ArrayList();
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails22 : subscriptionOfferDetails2) {
                    // Only offers whose tags include the plan id are kept. With str
                    // basic-plan-weekly, an offer tagged basic-plan-weekly and intro is kept, and
                    // one tagged only basic-plan-monthly is dropped.
                    if (subscriptionOfferDetails22.getOfferTags().contains(str)) {
                        arrayList2.add(subscriptionOfferDetails22);
                    }
                }
                subscriptionOfferDetails = arrayList2;
            } else {
                subscriptionOfferDetails = null;
            }
            if (subscriptionOfferDetails != null) {
                // Once filtering has produced a list, offerToken is non-null even if no offer
                // matched, so the launch still runs. It stays null, skipping the launch, only when
                // the product has no offer list at all.
                offerToken = new String();
                if (!subscriptionOfferDetails.isEmpty()) {
                    Iterator it2 = subscriptionOfferDetails.iterator();
                    // Token of the offer with the cheapest pricing phase
                    long leastPrice = Long.MAX_VALUE;
                    while (it2.hasNext()) {
                        ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) it2.next();
                        for (ProductDetails.PricingPhase pricingPhase : offerDetails.getPricingPhases().getPricingPhaseList()) {
                            // Every pricing phase of every offer is compared, and strict less-than
                            // keeps the earlier offer on ties. For example, offer A with phases 0
                            // and 4990000 and offer B with phase 1990000 give leastPrice 0 and A's
                            // token.
                            if (pricingPhase.getPriceAmountMicros() < leastPrice) {
                                leastPrice = pricingPhase.getPriceAmountMicros();
                                offerToken = offerDetails.getOfferToken();
                            }
                        }
                    }
                }
            }
            if (offerToken != null) {
                List productDetailsParamsList = kotlin.collections.CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(prodDetails).setOfferToken(offerToken).build());
                BillingFlowParams billingFlowParamsBuild = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                BillingClient billingClient = getBillingClient();
                // The chosen offer token must accompany the product in ProductDetailsParams,
                // because a subscription flow is started for one specific offer.
                BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParamsBuild);
                int responseCode = result.getResponseCode();
                // Code 0 is OK and 1 is USER_CANCELED; every other code is recorded as an
                // exception. The listener is not told any of these outcomes here.
                if (responseCode == 0) {
                    BillingStatus.setBillingState(BillingState.LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY);
                } else if (responseCode != 1) {
                    BillingStatus.setBillingState(BillingState.LAUNCHING_FLOW_INVOCATION_EXCEPTION_FOUND);
                } else {
                    BillingStatus.setBillingState(BillingState.LAUNCHING_FLOW_INVOCATION_USER_CANCELLED);
                }
            }
        }
    }
}
