package okhttp3.internal.platform;

import com.android.billingclient.api.BillingResult;

/** The app's extension helpers under the name GooglePlayException calls them by (delegates to BillingStrings). */
public final class AppExtensions {
  private AppExtensions() {}

  /** [billingResult] as readable text (BillingStrings.describe). */
  public static String describe(BillingResult billingResult) {
    return BillingStrings.describe(billingResult);
  }
}
