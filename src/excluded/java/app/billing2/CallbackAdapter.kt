package app.billing2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingResult
import core.googleplay.billing.GooglePlayException
import app.billing.BillingResultLabel
import app.billing.BillingResultMessage
import app.ui.PaddingUpdater
import responses.ResponseCallback
import telemetry.TelemetryProvider
import views.modifyPadding

// The type selects which of the callbacks this instance performs.
class CallbackAdapter(@JvmField val type: Int) :
    ResponseCallback,
    n2.k_2,
    OnApplyWindowInsetsListener {
  /**
   * Types 4 to 7 each pick one listener call; any other type falls through to d().
   */
  override fun a(listener: n2.j_2, item: n2.l_2) {
    when (type) {
      4 -> listener.a(item)
      5 -> listener.f(item)
      6 -> listener.e(item)
      7 -> listener.b()
      else -> listener.d()
    }
  }

  /**
   * Type 10 applies the insets as padding, every other type as margins; both return CONSUMED so no
   * insets reach child views.
   */
  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    when (type) {
      10 -> {
        val systemInsets = insets.getInsets(655)
        view.modifyPadding(PaddingUpdater(systemInsets, 1))
        return WindowInsetsCompat.CONSUMED
      }
      else -> {
        val systemInsets = insets.getInsets(655)
        // Throws ClassCastException if the view's layout params carry no margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = systemInsets.left
        params.rightMargin = systemInsets.right
        params.topMargin = systemInsets.top
        params.bottomMargin = systemInsets.bottom
        view.layoutParams = params
        return WindowInsetsCompat.CONSUMED
      }
    }
  }

  companion object {
    @JvmStatic
    fun onAcknowledgeResponse(billingResult: BillingResult) {
      // Code 0 is the billing OK response; only failures are logged.
      if (billingResult.responseCode != 0) {
        TelemetryProvider.getInstance().logError("GooglePlayBilling", "onAcknowledgePurchaseResponse",
            GooglePlayException(billingResult), BillingResultLabel(billingResult, 1))
      }
    }

    @JvmStatic
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
      // The purchase token goes into the log so a failed consume can be tied to its purchase.
      if (billingResult.responseCode != 0) {
        TelemetryProvider.getInstance().logError("GooglePlayBilling", "onConsumeResponse",
            GooglePlayException(billingResult), BillingResultMessage(billingResult, purchaseToken))
      }
    }
  }
}
