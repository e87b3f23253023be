/*
 * Builds the trial window from a start time, read from startTimeProvider on every call, plus
 * trialPeriod in milliseconds, and compares it with the system clock. validate logs first. Then,
 * only while the window is active, it rewrites matching registry products through updateProduct
 * with the TRIAL state. getState and getExpirationTimeMillis expose the same window to callers.
 */
package app.purchases;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cards.ServiceFactory;
import app.tasks.TaskCallable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import telemetry.TelemetryProvider;

/** While the trial is active, marks every selected product that is not yet entitled as being in trial. */
public final class TrialValidator implements Validator {

  public final ServiceFactory startTimeProvider;
  public final long trialPeriod;
  public final List selectedProducts;

  public TrialValidator(ServiceFactory startTimeProvider, long trialPeriod, List selectedProducts) {
    Intrinsics.checkNotNullParameter(selectedProducts, "selectedProducts");
    this.startTimeProvider = startTimeProvider;
    this.trialPeriod = trialPeriod;
    this.selectedProducts = selectedProducts;
  }

  @Override
  public final Object validate(String str, ProductsRegistry productsRegistry, EntitlementsContinuation entitlementsContinuation) {
    TelemetryProvider.getInstance().log("TrialValidator", "refreshPurchases", new TaskCallable(8, this, str));
    if (getTrialState() == TrialState.ACTIVE) {
      // Matches are collected first so that updateProduct is not called while the registry itself
      // is being iterated.
      ArrayList trialProducts = new ArrayList();
      for (Object item : productsRegistry) {
        // Each id is wrapped in ProductId before the contains check, so selectedProducts must hold
        // ProductId values for any match.
        if (selectedProducts.contains(new ProductId(((Product) item).id))) {
          trialProducts.add(item);
        }
      }
      Iterator it = trialProducts.iterator();
      while (it.hasNext()) {
        Product product = (Product) it.next();
        // PURCHASED and ELIGIBLE products are left alone, and every other state, including an
        // existing TRIAL, is rewritten with the trial start time.
        if (!product.status.isEntitled())
          productsRegistry.updateProduct("TrialValidator",
              Product.copy(product, null, null, null, null, PurchaseState.TRIAL, "TRIAL", (Long) this.startTimeProvider.invoke(), 127));
      }
    }
    // Returns Unit whether or not any product changed.
    return Unit.INSTANCE;
  }

  public final long getTrialEnd() {
    // A start of 1,000,000 with a period of 604,800,000 gives an end of 605,800,000.
    return ((Number) this.startTimeProvider.invoke()).longValue() + this.trialPeriod;
  }

  /** getTrialState under the name PurchaseDialogs calls it by. */
  public final TrialState getState() {
    return getTrialState();
  }

  /** getTrialEnd under the name PurchaseDialogs calls it by: when the trial ends, in epoch ms. */
  public final long getExpirationTimeMillis() {
    return getTrialEnd();
  }

  public final TrialState getTrialState() {
    // Both bounds are inclusive: exactly at the start or exactly at the end counts as ACTIVE, and
    // one millisecond past the end counts as EXPIRED.
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis < ((Number) this.startTimeProvider.invoke()).longValue()) {
      return TrialState.NOT_STARTED;
    } else if (((Number) this.startTimeProvider.invoke()).longValue() <= currentTimeMillis && currentTimeMillis <= getTrialEnd()) {
      return TrialState.ACTIVE;
    } else {
      return TrialState.EXPIRED;
    }
  }
}
