package lambdas;

import app.purchases.Product;
import app.purchases.ProductId;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log text. Kind 2 (the only one the app builds) describes a purchase refresh: its reason and
 * the products with their states, e.g. "reason: AppStartup; products: media: UNKNOWN, ...".
 */
public final class MessageBuilder implements Function0 {
  public final int kind;
  public final String reason;
  public final Iterable products;

  public MessageBuilder(int kind, String reason, Iterable products) {
    this.kind = kind;
    this.reason = reason;
    this.products = products;
  }

  @Override
  public final Object invoke() {
    StringBuilder text = new StringBuilder("reason: ").append(reason).append("; products: ");
    // Empty at first so there is no leading comma; with no products the text ends after "products:
    // ".
    String separator = "";
    for (Object item : products) {
      // products must hold only Product items, or the cast throws.
      Product product = (Product) item;
      text.append(separator).append(ProductId.toDisplayId(product.id)).append(": ").append(product.status);
      separator = ", ";
    }
    return text.toString();
  }
}
