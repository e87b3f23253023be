package okhttp3.internal.platform;

import app.billing.BillingStrings;

/**
 * The app's billing text helpers under the short name BillingController's purchase queries call
 * (not OkHttp's); BillingStrings does the work.
 */
public final class k_2 {
  /**
   * No instances; both methods forward to BillingStrings unchanged, so behaviour changes belong
   * there.
   */
  private k_2() {}

  /** The Play Billing product type name of [type] (BillingStrings.productTypeName). */
  public static String y(app.purchases.ProductType type) {
    return BillingStrings.productTypeName(type);
  }

  /** [billingResult] as readable text (BillingStrings.describe). */
  public static String S(com.android.billingclient.api.BillingResult billingResult) {
    return BillingStrings.describe(billingResult);
  }
}
