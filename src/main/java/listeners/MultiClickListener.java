package listeners;

import android.app.Activity;
import android.view.View;

import app.billing.PurchaseLauncher;
import app.infocard.Action;
import app.infocard.InfoCardItem;
import app.purchases.PurchaseErrorListener;
import app.purchases.PurchaseManager;
import app.services.ServiceLocator;
import app.util.Helpers;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import telemetry.TelemetryProvider;

/**
 * Click listeners with two captured values: kind 2 runs an info card's action button (its
 * callback dismisses the card), kind 7 buys a tip (the view and the product id).
 */
public final class MultiClickListener implements View.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public MultiClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 2: {
        InfoCardItem item = (InfoCardItem) second;
        ((Action) first).onClick.invoke((kotlin.jvm.functions.Function0) () -> {
          item.dismissAction.invoke();
          return Unit.INSTANCE;
        });
        break;
      }
      // Any kind but 2 is a tip purchase: first must be a View, second the product id String.
      default:
        purchase((View) first, (String) second);
        break;
    }
  }

  /**
   * Starts the purchase of [productId] from the activity that shows [view]; errors go to that
   * activity when it handles them (BaseActivity), else they are only logged.
   */
  public static void purchase(View view, String productId) {
    Activity activity = Helpers.findActivity(view.getContext());
    // With no Activity behind the view, nothing is launched.
    if (activity == null) {
      TelemetryProvider.getInstance().logDebug("Purchase", "onClick", () -> "No activity for " + productId);
      return;
    }
    // A PurchaseLauncher handles errors when the activity does not.
    PurchaseErrorListener errorListener = activity instanceof PurchaseErrorListener
        ? (PurchaseErrorListener) activity : new PurchaseLauncher();
    // Fetched from the service locator on every click rather than held.
    PurchaseManager purchaseManager = (PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class));
    purchaseManager.launchPurchase(productId, activity, errorListener);
  }
}
