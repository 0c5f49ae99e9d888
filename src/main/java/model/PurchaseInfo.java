package model;

import com.belberen.billing.enums.ProductType;

/** An owned purchase as the billing layer reports it: its kind, a plan label and the formatted purchase time. */
public final class PurchaseInfo {
    public final ProductType productType;
    public final String purchaseType;
    public final String purchaseTime;

    public PurchaseInfo(ProductType productType, String purchaseType, String purchaseTime) {
        this.productType = productType;
        this.purchaseType = purchaseType;
        this.purchaseTime = purchaseTime;
    }
}
