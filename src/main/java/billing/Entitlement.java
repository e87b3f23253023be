package billing;

import app.purchases.Product;
import app.purchases.PurchaseState;

/** What a product grants as the billing log lines show it: its id (sku) and purchase state (see {@link Product}). */
public final class Entitlement {
  public final String sku;
  public final PurchaseState status;

  public Entitlement(String sku, PurchaseState status) {
    this.sku = sku;
    this.status = status;
  }

  /**
   * Reads the product's id and status once, at construction.
   */
  public Entitlement(Product product) {
    this(product.id, product.status);
  }
}
