/*
 * Acts as a suspend function object that sends an event to every PurchaseManager listener.
 * permitBilling picks the event name: the settings-resume name when true, the terms-agreed name
 * when false.
 */
package app.preferences

import app.purchases.PurchaseManager
import app.services.ServiceLocator

class ResumeFragmentAction(
  permitBilling: Boolean,
) : suspend () -> Unit {

  private val notifyEvent = if (permitBilling) {
    "CorePreferenceFragment.onResume"
  } else {
    "TermsOfUseAgreed"
  }

  /**
   * The cast throws if the service locator returns anything other than a PurchaseManager.
   */
  override suspend operator fun invoke() {
    (ServiceLocator.getInstance().get(PurchaseManager::class) as PurchaseManager).notifyListeners(
      notifyEvent = notifyEvent,
    )
  }
}
