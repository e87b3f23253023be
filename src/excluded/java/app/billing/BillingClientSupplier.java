package app.billing;

import android.content.Context;

import billingclient.AlternativeBillingClient;
import billingclient.BillingClientImpl;
import billingclient.ClientBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import messages.LogEvent;

import pending.PendingPurchasesConfig;

import telemetry.TelemetryProvider;

/** Creates the billing client (kind 0) or refreshes purchases (any other kind). */
public final class BillingClientSupplier implements Function0 {

  /**
   * Selects the branch in invoke: 0 builds the billing client, any other value logs and refreshes
   * purchases.
   */
  public final int kind;

  public final BillingController manager;

  public BillingClientSupplier(BillingController manager, int kind) {
    this.kind = kind;
    this.manager = manager;
  }

  @Override
  public final Object invoke() {
    BillingController manager = this.manager;
    switch (this.kind) {
      case 0:
        // The context check runs only after the builder has been filled, so a null context is
        // reported as an IllegalArgumentException and never reaches the client constructors.
        Context context = manager.context;
        ClientBuilder builder = new ClientBuilder(context);
        builder.enabled = true;
        builder.pendingPurchases = new PendingPurchasesConfig();
        builder.listener = new PurchaseUpdateHandler(manager, 0);
        if (context == null) {
          throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.listener == null) {
          throw new IllegalArgumentException(
              "Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingPurchases == null) {
          throw new IllegalArgumentException(
              "Pending purchases for one-time products must be supported.");
        }
        // Dereferences the pending purchases config, so a null would fail here before any client
        // is constructed.
        builder.pendingPurchases.getClass();
        BillingClientImpl client;
        // The listener was set a few lines above and checked non-null, so the else branch never
        // runs from this method.
        if (builder.listener != null) {
          PendingPurchasesConfig pendingParams = builder.pendingPurchases;
          PurchaseUpdateHandler listener = builder.listener;
          // The builder decides whether the alternative client type is created; both types take
          // the same arguments.
          client =
              builder.useAlternativeClient()
                  ? new AlternativeBillingClient(pendingParams, context, listener, builder)
                  : new BillingClientImpl(pendingParams, context, listener, builder);
        } else {
          PendingPurchasesConfig pendingParams = builder.pendingPurchases;
          client =
              builder.useAlternativeClient()
                  ? new AlternativeBillingClient(pendingParams, context, builder)
                  : new BillingClientImpl(pendingParams, context, builder);
        }
        return client;
      default:
        TelemetryProvider.getInstance()
            .logIfVerbose("GooglePlayBilling", "refreshPurchases", new LogEvent(6));
        // Returns Unit so this supplier fits Function0 callers that ignore the result.
        BillingController.refreshPurchases(manager);
        return Unit.INSTANCE;
    }
  }
}
