/*
 * Supplies a log line for one purchase, starting with a tag and a product id. Kind 0 adds the
 * purchase state, and other kinds add the purchase token.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function0;

public final class PurchaseMessage implements Function0 {

  public final int kind;
  public final String tag;
  public final String productId;
  public final Purchase purchase;

  public PurchaseMessage(String tag, String productId, Purchase purchase, int kind) {
    this.kind = kind;
    this.tag = tag;
    this.productId = productId;
    this.purchase = purchase;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        // Any state other than PENDING, including UNSPECIFIED_STATE, prints as PURCHASED.
        String state =
            purchase.getPurchaseState() != Purchase.PurchaseState.PENDING ? "PURCHASED" : "PENDING";
        // For example, tag "InApp", id "pro" and a pending purchase give "InApp --> productId:
        // pro, state: PENDING".
        return tag + " --> productId: " + productId + ", state: " + state;
      case 1:
        String purchaseToken = purchase.getPurchaseToken();
        return tag + " --> productId: " + productId + "; purchaseToken: " + purchaseToken;
      // Kinds 1 and above produce the same text.
      default:
        String purchaseToken2 = purchase.getPurchaseToken();
        return tag + " --> productId: " + productId + "; purchaseToken: " + purchaseToken2;
    }
  }
}
