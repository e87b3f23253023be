/*
 * Packs five untyped arguments whose meaning and required runtime types depend on kind; invoke
 * casts them and runs one of three actions. The purchase branch builds flow params from product
 * details, launches the flow through the controller's client and reports unexpected response codes
 * to the error listener. The card branch reads strings and an icon through a context supplier and
 * assembles a Content object. The remaining branch shows the editor spinner and starts a coroutine
 * on the IO dispatcher that loads either a link or the first clip item.
 */
package app.billing;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ContentInfoCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import com.mivenia.gigatext.R;

import core.googleplay.billing.GooglePlayException;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.EditorBindings;

import app.dispatch.ActionDispatcher;

import files.FileReceiver;

import app.util.Helpers;

import app.infocard.Action;
import app.infocard.Content;
import app.infocard.Priority;
import app.infocard.Tip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.purchases.Product;
import app.purchases.ProductType;
import app.purchases.PurchaseError;
import app.purchases.PurchaseErrorListener;

import app.ui.EditorBottomSheet;

import telemetry.TelemetryProvider;

import app.cards.ContentReceiver;
import app.cards.InfoCardsProvider;
import app.cards.RefreshAction;

import app.editor.AppContainer;


import work.RefreshWork;

/**
 * Deferred actions: launching the purchase flow for a product (kind 0), building the paid premium
 * info card (kind 1), or loading shared content into the editor (any other kind).
 */
public final class DeferredUiAction implements Function0 {

  /**
   * Selects the branch of invoke and also fixes the expected types of first to fifth; an argument
   * of the wrong type throws ClassCastException when cast.
   */
  public final int kind;

  /**
   * Kind 0 expects ProductDetails, BillingController, Activity, PurchaseErrorListener, Product;
   * kind 1 expects RefreshAction, InfoCardsProvider, List of product ids, InfoCardsProvider,
   * RefreshAction; any other kind expects Pair, EditorBindings, AppContainer, EditorBottomSheet,
   * ContentInfoCompat.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;

  public DeferredUiAction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        {
          ProductDetails productDetails = (ProductDetails) first;
          BillingController manager = (BillingController) second;
          Activity activity = (Activity) third;
          PurchaseErrorListener purchaseError = (PurchaseErrorListener) fourth;
          Product product = (Product) fifth;
          // Holds the product details and the offer token while the params are
          // assembled.
          ProductDetailsParams.Builder paramsBuilder = ProductDetailsParams.newBuilder();
          // Only subscriptions get an offer token; in-app products reach the builder with their
          // details alone.
          if (product.type == ProductType.SUBSCRIPTION) {
            // Only the first offer is used. A null offer list leaves no token set, while an empty
            // list makes get(0) throw IndexOutOfBoundsException.
            List offers = productDetails.getSubscriptionOfferDetails();
            SubscriptionOfferDetails offerDetails =
                offers != null ? (SubscriptionOfferDetails) offers.get(0) : null;
            if (offerDetails != null) {
              String s = offerDetails.getOfferToken();
              if (s != null) {
                // A null token is skipped, but an empty one is rejected with
                // IllegalArgumentException before the details are set.
                if (TextUtils.isEmpty(s)) {
                  throw new IllegalArgumentException("offerToken can not be empty");
                }
                paramsBuilder.setOfferToken(s);
              }
            }
          }
          paramsBuilder.setProductDetails(productDetails);

          // The list holds the single params object built above, so the emptiness check below
          // passes for it.
          List paramsList = CollectionsKt.listOf(paramsBuilder.build());
          // The client is read from the controller at launch time, so the controller must have
          // built it beforehand.
          BillingClient billingClient = manager.getBillingClient();
          ArrayList list = new ArrayList(paramsList);
          boolean empty = list.isEmpty();
          if (empty) {
            throw new IllegalArgumentException(
                "Details of the products must be provided.");
          }
          Iterator it = list.iterator();
          while (it.hasNext()) {
            if (((ProductDetailsParams) it.next()) == null) {
              throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
          }
          BillingFlowParams flowParams =
              BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();

          int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
          boolean emptyExternalId = TextUtils.isEmpty(null);
          if (hasOldPurchase != 0 && !emptyExternalId) {
            throw new IllegalArgumentException(
                "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
          }
          // The purchase outcome itself arrives later through the client's purchases listener;
          // this result only covers starting the flow over the given activity.
          BillingResult launchBillingFlow = billingClient.launchBillingFlow(activity, flowParams);
          Intrinsics.checkNotNullExpressionValue(launchBillingFlow, "launchBillingFlow(...)");
          // Response codes 0, 1 and 7 count as handled and are not reported. Any other code, e.g.
          // 3, is wrapped in a GooglePlayException and passed to the error listener together with
          // the product.
          if (!CollectionsKt.listOf(new Integer[]{0, 1, 7})
              .contains(launchBillingFlow.getResponseCode())) {
            GooglePlayException googlePlayException = new GooglePlayException(launchBillingFlow);
            purchaseError.onError(new PurchaseError(googlePlayException, product));
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          // Holds two tips in display order: the thanks text with a sprout icon, then the no-ads
          // text with a cancel icon.
          Tip[] tips = new Tip[2];
          RefreshAction contextSupplier = (RefreshAction) first;
          InfoCardsProvider columnSpanProvider = (InfoCardsProvider) second;
          List productIds = (List) third;
          InfoCardsProvider purchaseDialogProvider = (InfoCardsProvider) fourth;
          RefreshAction onRefresh = (RefreshAction) fifth;

          // The "Shown" event is logged each time the card is built, before any string is read.
          TelemetryProvider.getInstance().logMessage(
                  "PaidPremiumInfoCard", "createPaidPremiumInfoCard", "Card: Paid Premium",
                  MapsKt.mapOf(TuplesKt.to("Shown", "Yes")));

          // contextSupplier is invoked again for every string and for the icon, so it must return a
          // usable Context each time.
          String title =
              Helpers.getString((Context) contextSupplier.invoke(), R.string.premium_paid_no_ads);
          String description =
              Helpers.getString(
                  (Context) contextSupplier.invoke(), R.string.we_charge_money_to_keep_investing);
          String thanksText =
              Helpers.getString((Context) contextSupplier.invoke(), R.string.thanks_for_purchase);
          String noAdsText =
              Helpers.getString((Context) contextSupplier.invoke(), R.string.no_ads_no_data_collection);
          Tip tip0 = new Tip(thanksText, R.drawable.sprout);
          tips[0] = tip0;
          Tip tip1 = new Tip(noAdsText, R.drawable.cancel);
          tips[1] = tip1;

          List tipsList = CollectionsKt.listOf(tips);
          String upgradeText =
              Helpers.getString((Context) contextSupplier.invoke(), R.string.upgrade_to_premium);
          // The card's single PRIMARY action carries an ActionDispatcher of kind 2 built from the
          // product ids and the purchase dialog provider.
          ActionDispatcher actions = new ActionDispatcher(2, productIds, purchaseDialogProvider);
          List actionsList =
              CollectionsKt.listOf(new Action(upgradeText, Priority.PRIMARY, actions));

          ImageView icon =
              Helpers.createImageView((Context) contextSupplier.invoke(), R.drawable.repair_person);
          // columnSpanProvider must return a Number; its int value becomes the card's column span.
          int columnSpan = ((Number) columnSpanProvider.invoke()).intValue();
          // A RefreshWork of kind 11 wraps onRefresh and is handed to the card. The null slot and
          // the trailing 64 go to Content as they stand.
          RefreshWork work = new RefreshWork(11, onRefresh);
          return new Content(title, description, tipsList, icon, actionsList, columnSpan,
                  null, work, 64);
        }
      default:
        // pair.first holds the received ContentInfoCompat. A link URI there takes priority over
        // any clip item.
        Pair pair = (Pair) first;
        EditorBindings editorViews = (EditorBindings) second;
        View view = editorViews.editorSpinner;
        AppContainer viewModel = (AppContainer) third;
        EditorBottomSheet sheet = (EditorBottomSheet) fourth;
        ContentInfoCompat result = (ContentInfoCompat) fifth;
        ContentInfoCompat textUriResult = (ContentInfoCompat) pair.first;
        // A null pair.first gives a null link and a null clip, so neither loader starts and Unit
        // is returned.
        Uri linkUri = textUriResult != null ? textUriResult.getLinkUri() : null;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        if (linkUri != null) {
          Uri uri = ((ContentInfoCompat) pair.first).getLinkUri();
          // The loading view is shown before the background load starts.
          view.setVisibility(View.VISIBLE);
          // ContentReceiver runs in a fresh scope on the IO dispatcher, and this method returns
          // before the load finishes.
          BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                  new ContentReceiver(viewModel, uri, sheet, result, editorViews,
                          null));
          return Unit.INSTANCE;
        }
        ContentInfoCompat firstResult = (ContentInfoCompat) pair.first;
        ClipData clip = firstResult != null ? firstResult.getClip() : null;
        // A clip with zero items is skipped. Otherwise only the first item's URI is used, and an
        // item without a URI loads nothing.
        if (clip == null || clip.getItemCount() != 0) {
          ContentInfoCompat fileUriResult = (ContentInfoCompat) pair.first;
          ClipData clipData = fileUriResult != null ? fileUriResult.getClip() : null;
          ClipData.Item item = clipData != null ? clipData.getItemAt(0) : null;
          Uri fileUri = item != null ? item.getUri() : null;
          if (fileUri != null) {
            view.setVisibility(View.VISIBLE);
            // Unlike the link path, FileReceiver receives no ContentInfoCompat result, only the
            // file URI.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FileReceiver(viewModel, fileUri, sheet, editorViews,
                            null));
          }
        }
        return Unit.INSTANCE;
    }
  }
}
