/*
 * Acts as a purchaser that hands each purchase to the first registered initiator. It also passes
 * named events, together with its ProductsRegistry, to every registered listener. Callers fill
 * both lists.
 */
package app.purchases

import android.app.Activity
import android.util.Log
import app.cards.work.SuspendTask
import telemetry.TelemetryProvider

class PurchaseManager(
  productsToTrack: List<Product>,
) : Purchaser {

  @JvmField val billingClient = ProductsRegistry(
    productsToTrack,
    SuspendTask(this, null, 9),
  )

  val listeners = ArrayList<PurchaseListener>()
  val initiators = ArrayList<Purchaser>()

  override fun launchPurchase(productId: String, activity: Activity, callback: PurchaseErrorListener) {
    // Only the first initiator is used. When there are none, the request is just logged and the
    // error callback is never called.
    if (initiators.isNotEmpty()) {
      initiators.first().purchase(
        productId = productId,
        activity = activity,
        callback = callback,
      )
    } else {
      val telemetry = TelemetryProvider.get()
      // Logs at error level when verbose logging is exactly true, and at info level otherwise.
      Log.println(
        if (telemetry.verboseLogging.value == true) Log.ERROR else Log.INFO,
        "PurchaseManager",
        "purchase: No PurchaseInitiators present.",
      )
    }
  }

  suspend fun notifyListeners(notifyEvent: String) {
    // Listeners are called one after another in list order. Each suspending call finishes before
    // the next listener starts.
    listeners.forEach { listener ->
      listener.onReceiverValid(
        notifyEvent = notifyEvent,
        billingClient = billingClient,
      )
    }
  }
}
