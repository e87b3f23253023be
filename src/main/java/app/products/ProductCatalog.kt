package app.products

import app.purchases.Product
import app.status.PurchaseDialogs

/**
 * The cast is unchecked. An element that is not a Product fails only when it is read.
 */
object ProductCatalog {
    /** Every product for sale, as the purchase manager tracks them. */
    @Suppress("UNCHECKED_CAST")
    val productIds: List<Product> get() = PurchaseDialogs.products as List<Product>
}
