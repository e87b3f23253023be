package app.billing;

import billingclient.BillingResult;
import billingclient.OneTimeOffer;
import billingclient.PricingPhase;
import billingclient.PricingPhases;
import billingclient.ProductDetails;
import billingclient.SubscriptionOffer;

import format.StringFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.platform.BillingStrings;

import app.purchases.Product;
import app.purchases.ProductId;
import app.purchases.ProductType;
import app.purchases.ProductsRegistry;

import responses.ProductDetailsResult;

import telemetry.TelemetryProvider;

import text.Strings;

/** Receives product details and purchase callbacks from the billing client. */
public final class PurchaseUpdateHandler {

  public final int kind;

  public final BillingController manager;

  public PurchaseUpdateHandler(BillingController manager, int kind) {
    this.kind = kind;
    this.manager = manager;
  }

  /**
   * On a nonzero response code only the result is logged; the registry and the details map change
   * only on success.
   */
  public void processProductDetails(
      BillingResult billingResult, ProductDetailsResult productDetailsResult) {
    BillingController billingManager = this.manager;

    ProductsRegistry productsRegistry = billingManager.productsRegistry;
    TelemetryProvider.getInstance()
            .logIfVerbose("GooglePlayBilling", "processProductDetails",
                    new BillingResultLabel(billingResult, 0));

    int responseCode = billingResult.responseCode;
    if (responseCode != 0) {
      TelemetryProvider.getInstance().logMessage("GooglePlayBilling", "processProductDetails",
              "billingResult",
              StringFormatter.attributesOf("responseCode",
              BillingStrings.responseCodeName(billingResult)));
    } else {
      Iterable list = (List) productDetailsResult.productDetailsList;
      Intrinsics.checkNotNullExpressionValue(list, "getProductDetailsList(...)");
      Iterator it = list.iterator();
      while (it.hasNext()) {
        ProductDetails productDetails = (ProductDetails) it.next();
        String productId = productDetails.productId;
        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
        // The product is looked up by the id reported by the billing client and is then copied
        // with a new price.
        Product product = productsRegistry.get(productId);

        TelemetryProvider.getInstance()
                .logIfVerbose("GooglePlayBilling", "processProductDetails",
                        new ProductDetailsLabel(productDetails, 1));

        String d = productDetails.productType;
        String formattedPrice;
        if (Intrinsics.areEqual(d, BillingStrings.productTypeName(ProductType.IN_APP))) {
          OneTimeOffer productPrice = productDetails.getOneTimePurchaseOfferDetails();
          if (productPrice == null) {
            formattedPrice = null;
          } else {
            formattedPrice = productPrice.formattedPrice;
          }
        } else if (Intrinsics.areEqual(
            d, BillingStrings.productTypeName(ProductType.SUBSCRIPTION))) {
          SubscriptionOffer offerDetails;
          if (productDetails.subscriptionOfferDetails != null) {
            offerDetails = (SubscriptionOffer) productDetails.subscriptionOfferDetails.get(0);
          } else {
            offerDetails = null;
          }
          PricingPhases pricingPhases;
          if (offerDetails != null) {
            pricingPhases = offerDetails.pricingPhases;
          } else {
            pricingPhases = null;
          }
          PricingPhase pricingPhase = null;
          if (pricingPhases != null) {
            // Uses the first offer and its first pricing phase; empty lists would throw
            // IndexOutOfBoundsException.
            ArrayList phasesList = pricingPhases.pricingPhaseList;
            if (phasesList != null) {
              pricingPhase = (PricingPhase) phasesList.get(0);
            }
          }
          String formattedPricePerCycle = null;
          if (pricingPhase != null) {
              formattedPricePerCycle = pricingPhase.formattedPrice;
          }
          String billingPeriod = null;
          if (pricingPhase != null && (billingPeriod = pricingPhase.billingPeriod) != null) {
              // Removes the "P" from the ISO 8601 period, for example "P1M" becomes "1M", giving
              // "$4.99 / 1M".
              billingPeriod = Strings.replace(billingPeriod, "P", "");
          }
          // Missing parts are concatenated as the text "null".
          formattedPrice = formattedPricePerCycle + " / " + billingPeriod;
        } else {
          // Product types other than in-app and subscription get a placeholder price.
          formattedPrice = "🚫";
        }

        productsRegistry.update("processProductDetails",
                Product.copy(product, null, null, null, formattedPrice, null, null, null, 959));

        // Keyed by ProductId, so a later response for the same id replaces the earlier details.
        billingManager.productDetailsMap.put(new ProductId(productId), productDetails);
      }
    }
  }

  public void onUserInitiatedPurchase(BillingResult billingResult, List list) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // A null purchase list is ignored, with no processing and no log.
    if (list != null) {
      this.manager.processPurchases("UserInitiatedPurchase", billingResult, list);
    }
  }

  public void handlePurchases(BillingResult billingResult, List purchasesList) {
    // Kind 2 tags purchases as "InApp"; every other kind tags them as "Subscription".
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
