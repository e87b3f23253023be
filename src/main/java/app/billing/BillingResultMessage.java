/*
 * Supplies a log line that describes a billing result together with a tag string, formatted by
 * kind. The two-argument constructor fixes kind to 3, where the tag is printed as a purchase
 * token.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingResultMessage implements Function0 {

  public final int kind;

  public final BillingResult billingResult;
  public final String tag;

  public BillingResultMessage(BillingResult billingResult, String tag) {
    this.kind = 3;
    this.billingResult = billingResult;
    this.tag = tag;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        // Kind 0 joins the tag and the description with a semicolon.
        return this.tag + "; " + BillingStrings.describe(this.billingResult);
      // Kinds 1 and 2 produce identical arrow-separated text, e.g. tag "ack" gives "ack -->
      // billingResult: " followed by the description.
      case 1:
        return this.tag + " --> billingResult: " + BillingStrings.describe(this.billingResult);
      case 2:
        return this.tag + " --> billingResult: " + BillingStrings.describe(this.billingResult);
      default:
        // Only this branch requires a non-null result before describing it; it covers kind 3 and
        // any other value above 2.
        Intrinsics.checkNotNull(this.billingResult);
        return "billingResult: "
            + BillingStrings.describe(this.billingResult)
            + "; purchaseToken: "
            + this.tag;
    }
  }

  public BillingResultMessage(String tag, BillingResult billingResult, int kind) {
    this.kind = kind;
    this.tag = tag;
    this.billingResult = billingResult;
  }
}
