package app.purchases;

import android.app.Activity;

/**
 * Launches the purchase flow for a product.
 */
public interface Purchaser {
  /**
   * errorListener receives failures of this launch.
   */
  void launchPurchase(String productId, Activity activity, PurchaseErrorListener errorListener);
}
