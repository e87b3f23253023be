package app.billing;

/**
 * Library code inlined into BillingClientSupplier. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class BillingClientSupplierLibraryParts {
  // BillingClient.Builder.build(), inlined into kind 0
import billingclient.AlternativeBillingClient;
import billingclient.BillingClientImpl;
import billingclient.ClientBuilder;

import pending.PendingPurchasesConfig;

        ClientBuilder builder = new ClientBuilder(context);
        builder.enabled = true;
        builder.pendingPurchases = new PendingPurchasesConfig();
        builder.listener = new PurchaseUpdateHandler(manager, 0);
        if (builder.listener == null) {
          throw new IllegalArgumentException(
              "Please provide a valid listener for purchases updates.");
        if (builder.pendingPurchases == null) {
          throw new IllegalArgumentException(
              "Pending purchases for one-time products must be supported.");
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
        return client;
}
