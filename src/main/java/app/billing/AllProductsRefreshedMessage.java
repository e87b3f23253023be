package app.billing;

import java.util.List;

import app.purchases.Product;
import app.purchases.ProductId;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log text of a purchase refresh: "allProductsRefreshed: true; media: PURCHASED, ..." (the
 * checked products by short id and status).
 */
public final class AllProductsRefreshedMessage implements Function0 {
  public final List products;
  public final boolean allRefreshed;

  public AllProductsRefreshedMessage(List products, boolean allRefreshed) {
    this.products = products;
    this.allRefreshed = allRefreshed;
  }

  @Override
  public final Object invoke() {
    StringBuilder text = new StringBuilder("allProductsRefreshed: ").append(allRefreshed).append("; ");
    for (int i = 0; i < products.size(); i++) {
      Product product = (Product) products.get(i);
      text.append(i == 0 ? "" : ", ").append(ProductId.toDisplayId(product.id)).append(": ").append(product.status);
    }
    return text.toString();
  }
}
