package billing;

import app.purchases.ProductId;

/** Product-id text for logs; delegates to {@link ProductId#toDisplayId}. */
public final class Sku {
  /**
   * Never instantiated; describe is the only entry point.
   */
  private Sku() {
  }

  /** The short form of a product id, e.g. "com.mivenia.gigatext.media" gives "media". */
  public static String describe(String sku) {
    return ProductId.toDisplayId(sku);
  }
}
