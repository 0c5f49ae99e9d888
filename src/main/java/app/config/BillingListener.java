/*
 * Records the premium status reported by the billing library and logs billing events under the tag
 * BillingTAG.
 */
package app.config;

import android.util.Log;

import app.common.AppPrefs;

import model.PurchaseInfo;

import com.belberen.billing.enums.ProductType;

import videos.di.VideosDependencies;

public final class BillingListener {

    public final VideosDependencies billingHolder;

    public BillingListener(VideosDependencies videoApp) {
        this.billingHolder = videoApp;
    }

    public final void handleOldPurchase(boolean oldPurchase, PurchaseInfo purchaseInfo) {
        // The stored flag always mirrors oldPurchase, true or false, before the purchase details
        // are checked.
        AppPrefs.setPremium(oldPurchase);
        Log.d("BillingTAG", "onOldPurchaseResult: " + oldPurchase);
        if (purchaseInfo != null) {
            // Only in-app products set the premium flag in settings, and only ever to true; other
            // product types and a null purchaseInfo leave it untouched.
            if (purchaseInfo.productType == ProductType.INAPP) {
                billingHolder.getSettings().setPremium(true);
            }
            Log.d(
                    "BillingTAG",
                    "PurchaseType: " + purchaseInfo.purchaseType
                            + ", ProductType: " + purchaseInfo.productType
                            + ", PurchaseTime: " + purchaseInfo.purchaseTime
            );
        }
    }

    public static void logConnectionResult(String message, boolean connected) {
        // A null message throws here, before anything is logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        Log.d("BillingTAG", "onConnectionResult: " + connected + " - " + message);
    }
}
