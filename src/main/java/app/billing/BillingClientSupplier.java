/*
 * Supplies either a new billing client or a purchase refresh for the BillingController it holds,
 * chosen by kind. Kind 0 configures the builder with automatic service reconnection, pending
 * one-time purchases and a PurchaseUpdateHandler of kind 0 as purchase listener, then builds it.
 * Other kinds log a verbose telemetry entry, ask the controller to query products and purchases,
 * and return Unit.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import activityresult.LogEvent;

import telemetry.TelemetryProvider;

/** Creates the billing client (kind 0) or refreshes purchases (any other kind). */
public final class BillingClientSupplier implements Function0 {

  /**
   * Only 0 builds a client; any other value triggers the refresh path.
   */
  public final int kind;

  public final BillingController manager;

  public BillingClientSupplier(BillingController manager, int kind) {
    this.kind = kind;
    this.manager = manager;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        Context context = manager.context;
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        builder.enableAutoServiceReconnection();
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        builder.setListener(new PurchaseUpdateHandler(manager, 0));
        // A null controller context is rejected here with IllegalArgumentException, after the
        // builder was configured and before build() runs.
        if (context == null) {
          throw new IllegalArgumentException("Please provide a valid Context.");
        }
        return builder.build();
      default:
        TelemetryProvider.getInstance()
            .logIfVerbose("GooglePlayBilling", "refreshPurchases", new LogEvent(6));
        BillingController.queryProductsAndPurchases(manager);
        return Unit.INSTANCE;
    }
  }
}
