package app.billing;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log text of a product details query: "InApp: N SKUs" (kind 0) or "Subscription: N SKUs"
 * (other kinds). The same text as the unreferenced SkuCountMessage, which stays out of the build.
 */
public final class ProductListMessage implements Function0 {
  public final List skus;
  public final int kind;

  public ProductListMessage(List skus, int kind) {
    this.skus = skus;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // For example, 3 SKUs with kind 1 gives "Subscription: 3 SKUs". The count is read when invoke
    // runs, not at construction.
    return (kind == 0 ? "InApp: " : "Subscription: ") + skus.size() + " SKUs";
  }
}
