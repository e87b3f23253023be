package products;

import java.util.List;

import app.status.PurchaseDialogs;

/** The paywall's product lists: the trial covers the featured (non-consumable) products. */
public final class Paywall {
  private Paywall() {}

  /** Product ids the local trial unlocks (PurchaseDialogs.featuredProductIds). */
  public static final List CHECK_PRODUCTS = PurchaseDialogs.featuredProductIds;

  /** Every product for sale (PurchaseDialogs.products). */
  public static final List PRODUCTS = PurchaseDialogs.products;
}
