package billing;

import com.android.billingclient.api.Purchase;
import com.belberen.billing.enums.ProductType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.dialogs.NullChecks;
import kotlin.collections.CollectionsKt;
import model.PurchaseInfo;

/** Subscription data of the billing helper: the loaded subscription ProductDetails and owned-subscription info. */
public final class SubscriptionHelper {

    /** Subscription ProductDetails loaded from Play. */
    public List purchases = CollectionsKt.emptyList();

    /** Builds the "Subscription" entry of an owned subscription, dated with the caller's format. */
    public static PurchaseInfo createSubscriptionInfo(SimpleDateFormat simpleDateFormat, Purchase purchase) {
        NullChecks.checkParameterNotNull(simpleDateFormat, "simpleDateFormat");
        String purchaseDate = simpleDateFormat.format(new Date(purchase.getPurchaseTime()));
        return new PurchaseInfo(ProductType.SUBS, "Subscription", purchaseDate);
    }
}
