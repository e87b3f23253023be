package okhttp3.internal.platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.util.Helpers;

import telemetry.TelemetryProvider;

/**
 * The app's merged static helpers, under the name R8 gave them (not OkHttp's): only the members the
 * app calls.
 */
public final class k_2 {
  /** The view with [id] under [root] (a view binding's lookup), or null. */
  public static android.view.View v(android.view.View root, int id) {
    return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
  }

  /** A Material alert dialog builder for the context. */
  public static com.google.android.material.dialog.MaterialAlertDialogBuilder c(Context context) {
    return new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
  }

  private k_2() {}

  /** Opens [url] in the browser or the app that handles it; false when nothing could open it. */
  public static boolean L(Context context, String url) {
    return Helpers.startActivityWithFallback(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /** Navigates from [fragment] along [directions]; a navigation that fails is logged, not thrown. */
  public static void H(Fragment fragment, NavDirections directions) {
    try {
      NavHostFragment.findNavController(fragment).navigate(directions);
    } catch (IllegalArgumentException | IllegalStateException e) {
      TelemetryProvider.getInstance().recordError("NavigationExtensions", "navigateSafe", e, false, null);
    }
  }

  /** The Play Billing product type name of [type] (BillingStrings.productTypeName). */
  public static String y(app.purchases.ProductType type) {
    return BillingStrings.productTypeName(type);
  }

  /** [billingResult] as readable text (BillingStrings.describe). */
  public static String S(com.android.billingclient.api.BillingResult billingResult) {
    return BillingStrings.describe(billingResult);
  }

  /** Starts [intent] from [context] (Helpers.startActivityWithFallback: falls back to a chooser or logs instead of crashing). */
  public static void Z(Context context, Intent intent) {
    Helpers.startActivityWithFallback(context, intent);
  }
}
