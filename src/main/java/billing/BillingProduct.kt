package billing

import com.belberen.billing.enums.ProductType

/**
 * A product as the premium screens show it: kind, Play product id, formatted price, whether it can be
 * bought, and the badge drawable of its plan (0 for none).
 */
data class BillingProduct(
    val productType: ProductType,
    val productId: String,
    val payment: String,
    val isEnabled: Boolean,
    val badgeRes: Int = 0
) {
    val price: String get() = payment
    val enabled: Boolean get() = isEnabled
}
