/*
 * Builds and shows the premium bottom sheet that lists purchasable products, an optional trial
 * card and a random selling point. showPurchaseDialog first resolves its flag bits into a product
 * list and an optional DoIfEligible, runs the callbacks directly when the required product is
 * already entitled, and otherwise fills two shared card sections from PurchaseStrings before
 * showing the sheet. The shared showing flag keeps a second sheet from opening while it is true.
 * Product states come from the PurchaseManager billing client and trial timing from the
 * TrialValidator, both fetched from the ServiceLocator.
 */
package app.status;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mivenia.gigatext.R;

import app.adapter.CardListSink;
import com.xwray.groupie.GroupieAdapter;
import kotlin.collections.CollectionsKt;
import app.databinding.DialogBinding;
import app.dispatch.ActionDispatcher;
import app.editor.MultiLambda;
import app.extensions.ContextExtensions;
import kotlin.jvm.functions.Function0;
import app.infocard.Action;
import app.infocard.Content;
import app.infocard.InfoCardItem;
import app.infocard.Priority;
import app.infocard.Tip;

import app.purchases.DoIfEligible;
import app.purchases.ListItem;
import app.purchases.Product;
import app.purchases.ProductId;
import app.purchases.ProductInfoItem;
import app.purchases.PurchaseDialogAction;
import app.purchases.PurchaseManager;
import app.purchases.PurchaseState;
import app.purchases.PurchaseStrings;
import app.purchases.TrialState;
import app.purchases.TrialValidator;
import kotlin.random.Random;
import kotlin.jvm.internal.Reflection;
import app.services.ServiceLocator;
import app.ui.EditorBottomSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class PurchaseDialogs {

  /**
   * Catalogue of six products: three feature unlocks with a title string, and three tips with a
   * true flag and no title.
   */
  public static final List products = CollectionsKt.listOf(new Product[]{
      new Product("com.mivenia.gigatext.colors.custom", false, Integer.valueOf(R.string.custom_colors), 976),
      new Product("com.mivenia.gigatext.history.unlimited", false, Integer.valueOf(R.string.unlimited_history), 976),
      new Product("com.mivenia.gigatext.media", false, Integer.valueOf(R.string.stickers_images_gifs), 976),
      new Product("com.mivenia.gigatext.tip.coffee", true, null, 1016),
      new Product("com.mivenia.gigatext.tip.pizza", true, null, 1016),
      new Product("com.mivenia.gigatext.tip.meal", true, null, 1016)
  });

  /**
   * Default offer used when bit 1 is set; the order here is the order of the product rows in the
   * sheet.
   */
  public static final List featuredProductIds = CollectionsKt.listOf(new ProductId[]{
      new ProductId("com.mivenia.gigatext.media"),
      new ProductId("com.mivenia.gigatext.colors.custom"),
      new ProductId("com.mivenia.gigatext.history.unlimited")
  });

  /** Offers [productIds]; [eligible] runs once one of them is owned or on trial. */
  public static void show(AppCompatActivity activity, List productIds, DoIfEligible eligible) {
    // Passes no flag bits, so the given list and callback are used unchanged.
    showPurchaseDialog(activity, productIds, eligible, 0);
  }

  /**
   * Only bits 1 and 8 of chipFlags are read; any other bits are ignored here.
   */
  public static void showPurchaseDialog(AppCompatActivity activity, List productIds, DoIfEligible eligible, int chipFlags) {
    // Bit 1 set: no product list was given, so copies of the featured products are offered.
    if ((chipFlags & 1) != 0) {
      // Sized for the three featured ids; new ProductId copies are collected so productIds no
      // longer refers to the shared list.
      List defaultIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(featuredProductIds, 10));
      for (ProductId featured : (Iterable<ProductId>) featuredProductIds) {
        defaultIds.add(new ProductId(featured.id));
      }
      productIds = defaultIds;
    }

    String pricingModelUrl = ContextExtensions.string(activity, R.string.url_pricing);
    String viewPoliciesUrl = ContextExtensions.string(activity, R.string.url_help_purchases);
    // Bit 8 set: no eligibility callback was given.
    if ((chipFlags & 8) != 0) {
      eligible = null;
    }

    DoIfEligible doIfEligible = eligible;

    TrialValidator availability = (TrialValidator) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(TrialValidator.class));
    String premiumFeaturesTitle = ContextExtensions.string(activity, R.string.premium_features);
    CardListSink paywallTips = PurchaseStrings.productsSection;
    CardListSink trialTips = PurchaseStrings.trialSection;
    // Already unlocked: run the callbacks instead of showing the paywall.
    if (doIfEligible != null) {
      String product = doIfEligible.product;
      // Entitlement is judged only on doIfEligible.product; onEligible runs first, then action,
      // and the return skips both the showing check and the sheet.
      if (((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient.getProduct(product).status.isEntitled()) {
        Function0 onEligible = doIfEligible.onEligible;
        if (onEligible != null) {
          onEligible.invoke();
        }
        doIfEligible.action.invoke();
        return;
      }
    }

    // While a sheet is marked as showing, later calls return without showing anything; the flag is
    // set before any view is built.
    if (PurchaseStrings.showing) {
      return;
    }
    PurchaseStrings.showing = true;

    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_purchase, null, false);
    if (view == null) {
      // The layout root is required; it is cast to RecyclerView and used both as the binding root
      // and as the list.
      throw new NullPointerException("rootView");
    }
    RecyclerView recyclerView = (RecyclerView) view;
    DialogBinding binding = new DialogBinding(recyclerView, recyclerView);
    EditorBottomSheet bottomSheet = new EditorBottomSheet(activity);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    GroupieAdapter purchasesAdapter = new GroupieAdapter();
    purchasesAdapter.add(trialTips);
    purchasesAdapter.add(paywallTips);
    // The rows have no stable ids; the sections are filled in afterwards.
    purchasesAdapter.setHasStableIds(false);
    recyclerView.setAdapter(purchasesAdapter);

    recyclerView.setHasFixedSize(false);

    // The section is shared by every sheet: a card from an earlier trial must not stay once it has ended.
    trialTips.setItems(CollectionsKt.emptyList());
    trialCard:
    {
      if (availability.getState() == TrialState.ACTIVE && !productIds.isEmpty()) {
        // The trial card is shown only if at least one offered product is not yet purchased.
        Iterator it = productIds.iterator();
        PurchaseState state;
        // The loop stops at the first product whose state is not PURCHASED and falls through to
        // build the card; if every product is PURCHASED it leaves the block with no card. For
        // example, media PURCHASED then colors TRIAL stops at colors and shows the card.
        do {
          if (!it.hasNext()) {
            break trialCard;
          }
          String id_ = ((ProductId) it.next()).id;
          state = ((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient.getProduct(id_).status;
        } while (state == PurchaseState.PURCHASED);

        String trialActiveStr = ContextExtensions.string(activity, R.string.trial_active);
        Tip trialNoActionRequiredTip = new Tip(
            ContextExtensions.string(activity, R.string.trial_tip_no_action_required),
            R.drawable.gift_outline);

        Tip trialNoPaymentRequiredTip = new Tip(
            ContextExtensions.string(activity, R.string.trial_tip_no_payment_required),
            R.drawable.currency_usd_off);

        Object[] timeZoneArgs = new Object[1];
        // Expiry is formatted relative to now with day resolution, switching to an absolute date
        // beyond a week, showing weekday and time but no year.
        timeZoneArgs[0] = DateUtils.getRelativeDateTimeString(
            activity,
            availability.getExpirationTimeMillis(),
            DateUtils.DAY_IN_MILLIS,
            DateUtils.WEEK_IN_MILLIS,
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR).toString();

        String endsTimezoneStr = ContextExtensions.formatString(activity, R.string.ends_future_with_timestamp, timeZoneArgs);
        Tip trialEndsTip = new Tip(endsTimezoneStr, R.drawable.progress_clock);

        List trialTips_ = CollectionsKt.listOf(new Tip[]{
            trialNoActionRequiredTip,
            trialNoPaymentRequiredTip,
            trialEndsTip});

        List trialButtons = null;

        // Buttons are added only when the required product is currently in TRIAL; otherwise the
        // card has none.
        if (doIfEligible != null) {
          String product = doIfEligible.product;
          PurchaseState productState = ((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient.getProduct(product).status;

          if (productState == PurchaseState.TRIAL) {
            Action[] buttons = new Action[2];

            String cancelStr = ContextExtensions.string(activity, R.string.cancel);
            // Cancel gives only the sheet to a MultiLambda; proceed, at index 1, gives the
            // DoIfEligible and the sheet to an ActionDispatcher.
            buttons[0] = new Action(
                cancelStr,
                Priority.SECONDARY,
                new MultiLambda(11, bottomSheet));

            String proceedStr = ContextExtensions.string(activity, R.string.proceed);
            buttons[1] = new Action(
                proceedStr,
                Priority.PRIMARY,
                new ActionDispatcher(3, doIfEligible, bottomSheet));

            trialButtons = CollectionsKt.listOf(buttons);
          }
        }

        Content content = new Content(trialActiveStr, null, trialTips_, null, trialButtons, 0, null, null, 234);
        // The section holds just this one card, replacing the empty list set before the block.
        trialTips.setItems(CollectionsKt.listOf(new InfoCardItem(content, null)));
      }
    }

    // One ProductInfoItem per offered id, in the given order; an empty list leaves only the
    // selling point row.
    List productItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(productIds, 10));
    Iterator productIterator = productIds.iterator();

    while (productIterator.hasNext()) {
      String productId = ((ProductId) productIterator.next()).id;
      productItems.add(new ProductInfoItem(activity, productId, true));
    }

    int[] defaultPros = PurchaseStrings.defaultPros;
    // An empty array has nothing to pick from, so it is rejected with NoSuchElementException
    // before nextInt is called.
    if (defaultPros.length == 0) {
      throw new NoSuchElementException("Array is empty.");
    }
    // nextInt(n) picks an index from 0 to n minus 1, so with four entries any of the four strings
    // may appear.
    String prosText = ContextExtensions.string(activity, defaultPros[Random.Default.nextInt(defaultPros.length)]);
    // The selling point is appended after the product rows, as the last item.
    paywallTips.setItems(CollectionsKt.plus(productItems, new ListItem(prosText, 0)));

    // onPaywallShown fires only on this path, after both sections are filled and before the sheet
    // is shown.
    if (doIfEligible != null) {
      Function0 onShown = doIfEligible.onPaywallShown;
      if (onShown != null) {
        onShown.invoke();
      }
    }

    // Receives the title, the binding holding the list and both URLs, and is then attached to the
    // sheet.
    new PurchaseDialogAction(premiumFeaturesTitle, binding, pricingModelUrl, activity, viewPoliciesUrl).attach(bottomSheet);

    // Sets the sheet's content from its own binding before it is expanded and shown.
    bottomSheet.setContentView(bottomSheet.binding.root);

    // Opens the sheet fully expanded instead of peeking.
    bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

    bottomSheet.show();
  }

}
