@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.purchases

import android.app.Activity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Re-checks product states in the registry when PurchaseManager notifies an event. */
fun interface PurchaseListener {
    /**
     * The registry is the one whose product states are re-checked.
     */
    suspend fun onReceiverValid(notifyEvent: String, billingClient: ProductsRegistry)
}

/** A [Validator] (written against the manager's own continuation class) as a [PurchaseListener]. */
class ValidatorListener(private val manager: PurchaseManager, private val validator: Validator) : PurchaseListener {
    override suspend fun onReceiverValid(notifyEvent: String, billingClient: ProductsRegistry) {
        // The cast throws ClassCastException unless the caller's continuation is a
        // ContinuationImpl. The validator resumes it through EntitlementsContinuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            validator.validate(notifyEvent, billingClient, EntitlementsContinuation(manager, continuation as ContinuationImpl))
        }
    }
}

/** Starts the purchase of [productId] with this purchaser. */
fun Purchaser.purchase(productId: String, activity: Activity, callback: PurchaseErrorListener) =
    launchPurchase(productId, activity, callback)
