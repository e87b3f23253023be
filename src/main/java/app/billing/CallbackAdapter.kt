/*
 * Routes Play Billing consume and acknowledge callbacks and a window-insets callback through one
 * class, where the integer type picks the inset behaviour. The billing callbacks forward to
 * companion functions that log a telemetry error only when the response code is non-zero,
 * attaching a label object built from the result. The inset callback reads insets for mask 655 and
 * either hands them to a padding updater (type 10) or copies them into the view's margins.
 */
package app.billing

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import core.googleplay.billing.GooglePlayException
import app.ui.PaddingUpdater
import telemetry.TelemetryProvider
import app.util.AppUtils

// The type selects which of the callbacks this instance performs.
class CallbackAdapter(@JvmField val type: Int) :
    ConsumeResponseListener, AcknowledgePurchaseResponseListener,
    OnApplyWindowInsetsListener {
  // Type 2 is the consume listener and type 3 the acknowledge listener; each only gets its own call.
  override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) =
      Companion.onConsumeResponse(billingResult, purchaseToken)

  override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) =
      onAcknowledgeResponse(billingResult)

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Only type 10 applies padding; every other type, including 2 and 3, takes the margin branch.
    when (type) {
      10 -> {
        val systemInsets = insets.getInsets(655)
        AppUtils.modifyPadding(view, PaddingUpdater(systemInsets, 1))
        // Returning CONSUMED keeps these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
      }
      else -> {
        val systemInsets = insets.getInsets(655)
        // The cast throws ClassCastException if the view's layout params are not margin params.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = systemInsets.left
        params.rightMargin = systemInsets.right
        params.topMargin = systemInsets.top
        params.bottomMargin = systemInsets.bottom
        // Assigning the params back makes the view request a new layout, so the new margins take
        // effect.
        view.layoutParams = params
        return WindowInsetsCompat.CONSUMED
      }
    }
  }

  companion object {
    @JvmStatic
    fun onAcknowledgeResponse(billingResult: BillingResult) {
      // Code 0 is the success code, so a successful acknowledge logs nothing.
      if (billingResult.responseCode != 0) {
        TelemetryProvider.getInstance().logError("GooglePlayBilling", "onAcknowledgePurchaseResponse",
            GooglePlayException(billingResult), false, BillingResultLabel(billingResult, 1))
      }
    }

    /**
     * Same rule as acknowledge, but the logged message also carries the purchase token.
     */
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
      if (billingResult.responseCode != 0) {
        TelemetryProvider.getInstance().logError("GooglePlayBilling", "onConsumeResponse",
            GooglePlayException(billingResult), false, BillingResultMessage(billingResult, purchaseToken))
      }
    }
  }
}
