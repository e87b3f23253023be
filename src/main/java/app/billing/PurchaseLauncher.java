/*
 * Logs each purchase error through Telemetry.logError under the GooglePlayBilling tag, passing the
 * error's exception and a lazily built message that prints the whole Product.
 */
package app.billing;

import app.purchases.PurchaseError;
import app.purchases.PurchaseErrorListener;

import telemetry.Telemetry;
import telemetry.TelemetryProvider;

/** Reports failed purchases to telemetry. */
public final class PurchaseLauncher implements PurchaseErrorListener {
  @Override
  public final void onError(PurchaseError purchaseError) {
    Telemetry.logError(
        TelemetryProvider.getInstance(),
        "GooglePlayBilling",
        "purchase",
        purchaseError.exception,
        new ProductWrapperMessage(purchaseError, 0),
        8);
  }
}
