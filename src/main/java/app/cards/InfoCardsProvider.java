/*
 * Assembles the cards screen's info cards from small providers that refer to each other by kind.
 * Each source kind (0, 1, 2) pairs a suspending check with another InfoCardsProvider on the same
 * container, which builds that card's Content or action. Every string, image and column count
 * comes through the container's context supplier, which is invoked again for each lookup. Kind 6
 * and any kind outside 0–6 act instead of building: one opens the purchase dialog, the other marks
 * the intro dismissed and refreshes, and both return Unit.
 */
package app.cards;

import android.content.Context;
import android.widget.ImageView;

import app.billing.DeferredUiAction;
import app.conditions.CachedCondition;
import app.conditions.ConditionDefaults;
import app.conditions.DisplayCondition;
import app.conditions.SimpleCondition;
import app.conditions.TimeCondition;
import app.container.AppContainer;
import app.services.ServiceLocator;
import app.ext.Extensions;
import app.infocard.Action;
import app.infocard.Content;
import app.infocard.LazyCardSource;
import app.infocard.Priority;
import app.infocard.Tip;
import app.prefs.AppPrefs;
import app.purchases.NotPurchasedChecker;
import app.purchases.ProductId;
import app.status.PurchaseDialogs;
import app.util.Helpers;

import com.mivenia.gigatext.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import telemetry.TelemetryProvider;

/**
 * Builds info cards and their parts; kind picks the result: 0 intro source, 1 incognito source, 2
 * premium source, 3 incognito content, 4 intro content, 5 column span, 6 purchase dialog, any
 * other kind dismisses the intro.
 */
public final class InfoCardsProvider implements Function0 {

    public final int kind;
    public final AppContainer deps;

    public InfoCardsProvider(AppContainer deps, int kind) {
        this.kind = kind;
        this.deps = deps;
    }

    /** Kind 6's body: the purchase dialog from the premium info card ("Upgrade to Premium"). */
    public final Object showPurchaseDialog() {
        // Always uses a fresh kind-6 provider on the same container, so the dialog opens whatever
        // this instance's own kind is.
        return new InfoCardsProvider(deps, 6).invoke();
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Stays null; it is passed as the dismiss action once the intro card has already been
        // dismissed.
        InfoCardsProvider noAction = null;
        AppContainer container = deps;
        switch (this.kind) {
            case 0: {
                CardsRepository repository = (CardsRepository) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CardsRepository.class));
                // Pairs an IntroCardCheck over the repository fetched from ServiceLocator with the
                // kind-4 provider for the card's content.
                IntroCardCheck introCheck = new IntroCardCheck(repository, null);
                InfoCardsProvider introContent = new InfoCardsProvider(container, 4);
                return new LazyCardSource(introCheck, introContent);
            }
            case 1: {
                // The incognito card's check is PremiumCheckAction, which yields whether incognito
                // mode is on; its content comes from kind 3.
                PremiumCheckAction premiumCheck = new PremiumCheckAction(1, null);
                InfoCardsProvider incognitoContent = new InfoCardsProvider(container, 3);
                return new LazyCardSource(premiumCheck, incognitoContent);
            }
            case 2: {
                Function0 context = (Function0) container.context;
                Function0 onRefresh = (Function0) container.onRefresh;
                InfoCardsProvider columnSpanProvider = new InfoCardsProvider(container, 5);
                List products = PurchaseDialogs.products;
                // Both product IDs feed the NotPurchasedChecker and the DeferredUiAction below.
                List productIds = CollectionsKt.listOf(new ProductId[]{new ProductId("com.mivenia.gigatext.colors.custom"),
                        new ProductId("com.mivenia.gigatext.history.unlimited")});
                InfoCardsProvider purchaseDialogProvider = new InfoCardsProvider(container, 6);
                NotPurchasedChecker notPurchasedChecker = new NotPurchasedChecker(productIds, null);
                CachedCondition cachedCondition = (CachedCondition) ConditionDefaults.cachedCondition.getValue();
                SimpleCondition simpleCondition = new SimpleCondition();
                long introDismissed = AppPrefs.introCardDismissed.get();
                // Three days is 3 × 86,400,000 = 259,200,000 ms; it goes with the intro dismissal
                // value into a TimeCondition, the last of the three display conditions.
                long threeDays = TimeUnit.DAYS.toMillis(3);
                List conditions = CollectionsKt.listOf(new DisplayCondition[]{cachedCondition, simpleCondition,
                        new TimeCondition(introDismissed, threeDays)});
                // The action gets the context and refresh suppliers, plus kind 5 for the column
                // span and kind 6 for opening the purchase dialog.
                DeferredUiAction premiumAction = new DeferredUiAction(context, columnSpanProvider, productIds,
                        purchaseDialogProvider, onRefresh, 1);
                return new LazyCardSource(notPurchasedChecker, conditions, premiumAction);
            }
            case 3: {
                Function0 context = (Function0) container.context;
                String title = Extensions.string((Context) context.invoke(), R.string.incognito);
                String description = Extensions.string((Context) context.invoke(), R.string.incognito_generic_description);
                ImageView image = Helpers.createImageView((Context) context.invoke(), R.drawable.incognito_banner);
                int columnSpan = Extensions.gridColumnCount((Context) context.invoke());
                return new Content(title, description, null, image, null, columnSpan, null, null, 212);
            }
            case 4: {
                TelemetryProvider.getInstance().logEvent("InfoCards", "introCardWhatIsGigaText", "Card: What Is Giga Text",
                        MapsKt.mapOf(TuplesKt.to("Shown", "Yes")));
                Action[] actions = new Action[2];
                Tip[] tips = new Tip[3];
                Function0 context = (Function0) container.context;
                String title = Extensions.string((Context) context.invoke(), R.string.write_large_text);
                String description = Extensions.string((Context) context.invoke(), R.string.write_large_text_description);
                // The description string becomes the first of three tips instead of the Content
                // description, which is left null below.
                tips[0] = new Tip(description);
                String acrossRoom = Extensions.string((Context) context.invoke(), R.string.communicate_across_room);
                tips[1] = new Tip(acrossRoom);
                String hearingLoss = Extensions.string((Context) context.invoke(), R.string.bond_with_hearing_loss);
                tips[2] = new Tip(hearingLoss);
                List tipList = CollectionsKt.listOf(tips);
                ImageView image = Helpers.createImageView((Context) context.invoke(), R.drawable.people_holding_banner);
                String termsOfUse = Extensions.string((Context) context.invoke(), R.string.terms_of_use);
                // Handler kind 0 opens the terms of use and kind 1 calls onGetStarted.
                InfoCardClickHandler termsHandler = new InfoCardClickHandler(container, 0);
                actions[0] = new Action(termsOfUse, Priority.SECONDARY, termsHandler);
                String getStarted = Extensions.string((Context) context.invoke(), R.string.get_started);
                InfoCardClickHandler getStartedHandler = new InfoCardClickHandler(container, 1);
                actions[1] = new Action(getStarted, Priority.PRIMARY, getStartedHandler);
                List actionList = CollectionsKt.listOf(actions);
                Function0 onGetStarted = (Function0) container.onGetStarted;
                int columnSpan = Extensions.gridColumnCount((Context) context.invoke());
                // Dismissing is only offered while the intro card has not been dismissed yet.
                InfoCardsProvider onDismiss = AppPrefs.introCardDismissed.get() == 0L ? new InfoCardsProvider(container, 7) : noAction;
                return new Content(title, null, tipList, image, actionList, columnSpan, onGetStarted, onDismiss, 2);
            }
            case 5:
                // Returns the grid column count boxed as an Integer; the premium card's action
                // uses it as its column span.
                return Extensions.gridColumnCount((Context) ((Function0) container.context).invoke());
            case 6:
                TelemetryProvider.getInstance().logMessage("InfoCards", "paidPremiumInfoCard", "Premium Dialog Shown", MapsKt.mapOf(TuplesKt.to("From", "Info Card")));
                // The container's activity supplier must return an AppCompatActivity, or this cast
                // throws.
                PurchaseDialogs.showPurchaseDialog((AppCompatActivity) ((Function0) container.activity).invoke(), null, null, 15);
                return unit;
            default:
                TelemetryProvider.getInstance().logMessage("InfoCards", "introCardWhatIsGigaText", "Card: What Is Giga Text", MapsKt.mapOf(TuplesKt.to("Action", "Dismissed")));
                // Records the dismissal in AppPrefs.introCardDismissed, after which kind 4 stops
                // offering dismissal, and then refreshes the list through onRefresh.
                AppPrefs.introCardDismissed.update();
                ((Function0) container.onRefresh).invoke();
                return unit;
        }

    }
}
