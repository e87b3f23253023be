/*
 * One object serves three billing-client callbacks on behalf of a BillingController. Product
 * details responses are logged, turned into a display price per product and written back to the
 * controller's ProductsRegistry and productDetailsCache. Purchase updates and purchase query
 * responses go to the controller's processPurchases with a source label. Kind picks that label
 * only for query responses, and BillingClientSupplier registers a kind 0 instance as the purchases
 * listener.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.QueryProductDetailsResult;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.purchases.Product;
import app.purchases.ProductId;
import app.purchases.ProductType;
import app.purchases.ProductsRegistry;

import telemetry.TelemetryProvider;

/** Receives product details and purchase callbacks from the billing client. */
public final class PurchaseUpdateHandler
    implements PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener {

  /**
   * Read only by onQueryPurchasesResponse; the other callbacks behave the same for every kind.
   */
  public final int kind;

  public final BillingController manager;

  public PurchaseUpdateHandler(BillingController manager, int kind) {
    this.kind = kind;
    this.manager = manager;
  }

  public void onProductDetailsResponse(
      BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
    BillingController billingManager = this.manager;

    ProductsRegistry productsRegistry = billingManager.products;
    TelemetryProvider.getInstance()
            .logIfVerbose("GooglePlayBilling", "processProductDetails",
                    new BillingResultLabel(billingResult, 0));

    // A non-zero response code is logged with its name, and no product is updated, so the registry
    // and the cache keep their earlier entries.
    int responseCode = billingResult.getResponseCode();
    if (responseCode != 0) {
      TelemetryProvider.getInstance().logMessage("GooglePlayBilling", "processProductDetails",
              "billingResult",
              MapsKt.mapOf(TuplesKt.to("responseCode",
              BillingStrings.responseCodeName(billingResult))));
    } else {
      // Each returned detail updates the registry product that has the same id, one at a time in
      // list order.
      Iterable list = (List) productDetailsResult.getProductDetailsList();
      Intrinsics.checkNotNullExpressionValue(list, "getProductDetailsList(...)");
      Iterator it = list.iterator();
      while (it.hasNext()) {
        ProductDetails productDetails = (ProductDetails) it.next();
        String productId = productDetails.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
        Product product = productsRegistry.get(productId);

        TelemetryProvider.getInstance()
                .logIfVerbose("GooglePlayBilling", "processProductDetails",
                        new ProductDetailsLabel(productDetails, 1));

        // The type string is compared with the names BillingStrings gives for IN_APP and
        // SUBSCRIPTION; any other type stores the 🚫 placeholder as its price.
        String d = productDetails.getProductType();
        String formattedPrice;
        if (Intrinsics.areEqual(d, BillingStrings.productTypeName(ProductType.IN_APP))) {
          // In-app products take the formatted one-time price, or null when the details carry no
          // one-time offer.
          OneTimePurchaseOfferDetails productPrice = productDetails.getOneTimePurchaseOfferDetails();
          if (productPrice == null) {
            formattedPrice = null;
          } else {
            formattedPrice = productPrice.getFormattedPrice();
          }
        } else if (Intrinsics.areEqual(
            d, BillingStrings.productTypeName(ProductType.SUBSCRIPTION))) {
          // Subscriptions use only the first offer and its first pricing phase. An empty offer
          // list or phase list makes get(0) throw.
          SubscriptionOfferDetails offerDetails;
          if (productDetails.getSubscriptionOfferDetails() != null) {
            offerDetails = productDetails.getSubscriptionOfferDetails().get(0);
          } else {
            offerDetails = null;
          }
          PricingPhases pricingPhases;
          if (offerDetails != null) {
            pricingPhases = offerDetails.getPricingPhases();
          } else {
            pricingPhases = null;
          }
          PricingPhase pricingPhase = null;
          if (pricingPhases != null) {
            List phasesList = pricingPhases.getPricingPhaseList();
            if (phasesList != null) {
              pricingPhase = (PricingPhase) phasesList.get(0);
            }
          }
          String formattedPricePerCycle = null;
          if (pricingPhase != null) {
              formattedPricePerCycle = pricingPhase.getFormattedPrice();
          }
          String billingPeriod = null;
          // The billing period is an ISO 8601 duration such as "P1M"; removing every "P" leaves
          // "1M".
          if (pricingPhase != null && (billingPeriod = pricingPhase.getBillingPeriod()) != null) {
              billingPeriod = billingPeriod.replace("P", "");
          }
          // For example, price "$4.99" and period "P1M" give "$4.99 / 1M". A missing offer or
          // phase gives "null / null".
          formattedPrice = formattedPricePerCycle + " / " + billingPeriod;
        } else {
          formattedPrice = "🚫";
        }

        // The formatted price goes into a copy of the looked-up product, which replaces it in the
        // registry under the source label processProductDetails.
        productsRegistry.update("processProductDetails",
                Product.copy(product, null, null, null, formattedPrice, null, null, null, 959));

        // The raw details are cached under a ProductId of the same id after the registry update;
        // DeferredUiAction kind 0 needs such details to launch a purchase.
        billingManager.productDetailsCache.put(new ProductId(productId), productDetails);
      }
    }
  }

  public void onPurchasesUpdated(BillingResult billingResult, List list) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // A result that arrives with a null purchase list is dropped without logging and never reaches
    // processPurchases.
    if (list != null) {
      this.manager.processPurchases("UserInitiatedPurchase", billingResult, list);
    }
  }

  public void onQueryPurchasesResponse(BillingResult billingResult, List purchasesList) {
    // Kind 2 labels the purchases InApp; every other kind, including 0, labels them Subscription.
    switch (this.kind) {
      case 2:
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        this.manager.processPurchases("InApp", billingResult, purchasesList);
        return;
      default:
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        this.manager.processPurchases("Subscription", billingResult, purchasesList);
        return;
    }
  }
}
