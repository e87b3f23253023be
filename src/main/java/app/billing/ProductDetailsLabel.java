/*
 * Supplies a log line for one ProductDetails. Kind 0 prints the object as a whole, and other kinds
 * print a map-style entry keyed by product id with the title and name.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function0;

public final class ProductDetailsLabel implements Function0 {

  public final int kind;

  public final ProductDetails productDetails;

  public ProductDetailsLabel(ProductDetails productDetails, int kind) {
    this.kind = kind;
    this.productDetails = productDetails;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return "productDetails: " + this.productDetails;
      default:
        ProductDetails productDetails = this.productDetails;
        String productId = productDetails.getProductId();
        // For example, id "pro", title "Pro" and name "Premium" give "productDetailsMap[pro] =
        // Pro: Premium".
        String titleAndName = productDetails.getTitle() + ": " + productDetails.getName();
        return "productDetailsMap[" + productId + "] = " + titleAndName;
    }
  }
}
