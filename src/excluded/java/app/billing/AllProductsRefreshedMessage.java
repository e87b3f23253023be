package app.billing;

import collections.Joiner;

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
    // Each product is rendered by ItemFormatter and the results are joined into one line after the
    // refresh flag.
    ItemFormatter formatter = new ItemFormatter(2);

    String s = Joiner.joinToString(this.products, null, null, null, formatter, 31);

    return "allProductsRefreshed: " + allRefreshed + "; " + s;
  }
}
