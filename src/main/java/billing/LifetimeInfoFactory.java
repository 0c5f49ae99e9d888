/*
 * Turns a Play Billing Purchase into a PurchaseInfo for an in-app product labelled "Lifetime",
 * carrying the purchase time as text in the caller's date format.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.belberen.billing.enums.ProductType;

import app.dialogs.NullChecks;
import model.PurchaseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.collections.EmptyList;

public final class LifetimeInfoFactory {

    public List pendingPurchases;
    /**
     * Both lists start as the one shared empty Kotlin list, because this initializer also assigns
     * pendingPurchases.
     */
    public List purchases = pendingPurchases = EmptyList.INSTANCE;

    public static PurchaseInfo createLifetimeInfo(SimpleDateFormat simpleDateFormat, Purchase purchase) {
        NullChecks.checkParameterNotNull(simpleDateFormat, "simpleDateFormat");

        // getPurchaseTime is in epoch milliseconds, which the Date constructor takes as is.
        String purchaseDate = simpleDateFormat.format(new Date(purchase.getPurchaseTime()));
        NullChecks.checkExpressionNotNull(purchaseDate, "simpleDateFormat.format(\u2026e(purchase.purchaseTime))");
        return new PurchaseInfo(ProductType.INAPP, "Lifetime", purchaseDate);
    }
}
