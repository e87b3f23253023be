/*
 * Builds a lazily evaluated log message counting SKUs. Kind 0 labels the count as in-app and every
 * other kind as subscription. The label, the list size and a " SKUs" suffix are then joined by the
 * concatenation helper.
 */
package app.billing;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import strings.StringConcat;

public final class SkuCountMessage implements Function0 {

  public final int kind;

  public final ArrayList skus;

  public SkuCountMessage(ArrayList skus, int kind) {
    this.kind = kind;
    this.skus = skus;
  }

  @Override
  public final Object invoke() {
    int size;
    String label;

    // Both branches read the same list size, so kind changes only the label, e.g. kind 5 with two
    // SKUs is still counted as 2 under "Subscription: ".
    switch (this.kind) {
      case 0:
        size = this.skus.size();
        label = "InApp: ";
        break;
      default:
        size = this.skus.size();
        label = "Subscription: ";
        break;
    }

    return StringConcat.concatWithNumber(size, label, " SKUs");
  }
}
