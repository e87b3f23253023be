package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import app.purchases.ProductType;

/**
 * The app's Play Billing text helpers: product type names and readable billing results for logs
 * and errors.
 */
public final class BillingStrings {
  /**
   * Static helpers only; no instances are made.
   */
  private BillingStrings() {}

  /** The Play Billing product type of [type]: "inapp" or "subs". */
  public static String productTypeName(ProductType type) {
    // Every type other than SUBSCRIPTION maps to INAPP; a null type throws NullPointerException at
    // the switch.
    switch (type) {
      case SUBSCRIPTION:
        return BillingClient.ProductType.SUBS;
      default:
        return BillingClient.ProductType.INAPP;
    }
  }

  /** The BillingResponseCode constant name of [billingResult]'s code, e.g. "ITEM_ALREADY_OWNED". */
  public static String responseCodeName(BillingResult billingResult) {
    return responseCodeName(billingResult.getResponseCode());
  }

  /** The BillingResponseCode constant name of [code]; an unknown code is given as its number. */
  public static String responseCodeName(int code) {
    // A code with no case here, such as one added to the library later, falls to the default and
    // is returned as digits.
    switch (code) {
      case BillingClient.BillingResponseCode.NETWORK_ERROR:
        return "NETWORK_ERROR";
      case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
        return "SERVICE_TIMEOUT";
      case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
        return "FEATURE_NOT_SUPPORTED";
      case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
        return "SERVICE_DISCONNECTED";
      case BillingClient.BillingResponseCode.OK:
        return "OK";
      case BillingClient.BillingResponseCode.USER_CANCELED:
        return "USER_CANCELED";
      case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
        return "SERVICE_UNAVAILABLE";
      case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
        return "BILLING_UNAVAILABLE";
      case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
        return "ITEM_UNAVAILABLE";
      case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
        return "DEVELOPER_ERROR";
      case BillingClient.BillingResponseCode.ERROR:
        return "ERROR";
      case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
        return "ITEM_ALREADY_OWNED";
      case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
        return "ITEM_NOT_OWNED";
      default:
        // For example, 99 gives "99".
        return String.valueOf(code);
    }
  }

  /** [billingResult] as text: "NAME (code): debug message"; a null result reads "null". */
  public static String describe(BillingResult billingResult) {
    if (billingResult == null) {
      return "null";
    }
    // For example, an OK result reads "OK (0): " followed by the debug message. An unknown code
    // shows its number twice, e.g. "99 (99): ".
    return responseCodeName(billingResult) + " (" + billingResult.getResponseCode() + "): "
        + billingResult.getDebugMessage();
  }
}
