package billing;

import java.util.ArrayList;

import app.purchases.Product;

/** The entitlements of several products, in their order (see {@link Entitlement}). */
public final class Entitlements extends ArrayList<Entitlement> {
  /**
   * One entry per product, in iteration order. An empty iterable gives an empty list.
   */
  public Entitlements(Iterable<Product> products) {
    for (Product product : products) {
      add(new Entitlement(product));
    }
  }
}
