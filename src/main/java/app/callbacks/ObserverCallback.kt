package app.callbacks

import telemetry.TelemetryProvider

/** Observes a product's state; [kind] names the observer (13: products watched from app start). */
class ObserverCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(product: Any?) {
        // The product is only logged; nothing about it is changed.
        TelemetryProvider.getInstance().logIfVerbose("PurchaseManager", "observeProducts") { "Product: $product" }
    }
}
