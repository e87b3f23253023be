package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import activityresult.LogEvent;

import telemetry.TelemetryProvider;

/**
 * The billing client's connection listener: once connected it runs the refresh queued while
 * connecting, or else queries products and purchases.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
  public final BillingController controller;

  public BillingConnectionListener(BillingController controller) {
    this.controller = controller;
  }

  @Override
  public void onBillingSetupFinished(BillingResult billingResult) {
    TelemetryProvider.getInstance().logDebug("GooglePlayBilling", "onBillingSetupFinished", new BillingResultLabel(billingResult, 2));
    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      // Without a connection (no Play Store) the products keep their state; the next validation
      // tries again.
      return;
    }
    // The queued refresh is taken and cleared before it runs, so it runs at most once; when one
    // was queued, it replaces the default query.
    BillingClientSupplier queued = controller.stateListener;
    controller.stateListener = null;
    if (queued != null) {
      queued.invoke();
    } else {
      BillingController.queryProductsAndPurchases(controller);
    }
  }

  @Override
  public void onBillingServiceDisconnected() {
    // A disconnect is only logged; nothing here reconnects or clears the queued refresh.
    TelemetryProvider.getInstance().logDebug("GooglePlayBilling", "onBillingServiceDisconnected", new LogEvent(4));
  }
}
