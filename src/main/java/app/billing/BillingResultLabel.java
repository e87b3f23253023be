/*
 * Supplies a log line made of a prefix and the BillingStrings description of a billing result,
 * with kind choosing the prefix.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingResultLabel implements Function0 {

  public final int kind;
  public final BillingResult billingResult;

  public BillingResultLabel(BillingResult billingResult, int kind) {
    this.kind = kind;
    this.billingResult = billingResult;
  }

  @Override
  public final Object invoke() {
    String prefix = "billingResult: ";
    String resultString;

    // Kind 1 requires a non-null result; kinds above 1 prefix the text with
    // "onBillingSetupFinished: ".
    switch (this.kind) {
      // Kind 0 keeps the "billingResult: " prefix and performs no null check.
      case 0:
        break;
      case 1:
        Intrinsics.checkNotNull(billingResult);
        break;
      default:
        prefix = "onBillingSetupFinished: ";
        break;
    }
    // The description is obtained the same way for every kind, and only the prefix differs. For
    // example, kind 2 gives "onBillingSetupFinished: " followed by the description.
    resultString = BillingStrings.describe(this.billingResult);

    return prefix + resultString;
  }
}
