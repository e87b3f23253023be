/*
 * Supplies, when invoked, a log line that reports whether all products were refreshed, followed by
 * the product list joined with commas through an ItemFormatter.
 */
package app.billing;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import strings.ItemFormatter;

public final class AllProductsRefreshedMessage implements Function0 {

  public final boolean allRefreshed;
  public final ArrayList products;

  public AllProductsRefreshedMessage(ArrayList products, boolean allRefreshed) {
    this.allRefreshed = allRefreshed;
    this.products = products;
  }

  @Override
  public final Object invoke() {
    ItemFormatter formatter = new ItemFormatter(2);

    // A limit of -1 means no truncation, so the "..." marker is never used; an empty list yields
    // an empty string after the "; ".
    String productsText = CollectionsKt.joinToString(this.products, ", ", "", "", -1, "...", formatter);

    return "allProductsRefreshed: " + allRefreshed + "; " + productsText;
  }
}
