/*
 * Callback that Purchaser.launchPurchase takes to report a PurchaseError.
 */
package app.purchases;

public interface PurchaseErrorListener {
  void onError(PurchaseError error);
}
