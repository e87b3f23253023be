package strings;

import app.purchases.Product;
import app.purchases.ProductId;

import kotlin.jvm.functions.Function1;

/** Formats one list element for a log line; kind 2 writes a product as its short id and state ("media: TRIAL"). */
public final class ItemFormatter implements Function1 {
  public final int kind;

  public ItemFormatter(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object item) {
    // kind is not read. Every item is cast to Product, so any other element type throws.
    Product product = (Product) item;
    return ProductId.toDisplayId(product.id) + ": " + product.status;
  }
}
