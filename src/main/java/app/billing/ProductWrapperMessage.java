/*
 * Supplies a log line naming the product attached to a purchase error. Kind 0 prints the Product
 * object itself, and other kinds print only its id.
 */
package app.billing;

import kotlin.jvm.functions.Function0;

import app.purchases.Product;
import app.purchases.PurchaseError;

public final class ProductWrapperMessage implements Function0 {

  public final int kind;

  public final PurchaseError purchaseError;

  public ProductWrapperMessage(PurchaseError purchaseError, int kind) {
    this.kind = kind;
    this.purchaseError = purchaseError;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return "product: " + this.purchaseError.product;
      default:
        // A missing product and a null id both print "product: null", so this branch does not
        // throw on either.
        Product product = this.purchaseError.product;
        String productId = null;
        if (product != null) {
          productId = product.id;
        }
        return "product: " + ((productId != null) ? productId : "null");
    }
  }
}
