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
import app.di.ServiceLocator;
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

import java.util.List;

import telemetry.TelemetryProvider;

/**
 * Builds info cards and their parts; kind picks the result: 0 intro source, 1 incognito source, 2
 * premium source, 3 incognito content, 4 intro content, 5 theme color, 6 purchase dialog, any
 * other kind dismisses the intro.
 */
public final class InfoCardsProvider implements v9.a_2 {

    public final int kind;
    public final AppContainer deps;

    public InfoCardsProvider(AppContainer deps, int kind) {
        this.kind = kind;
        this.deps = deps;
    }

    @Override
    public final Object a() {
        int kind = this.kind;

        h9.u_2 unit = h9.u_2.a;
        InfoCardsProvider noAction = null;
        AppContainer container = deps;
        switch (kind) {
            case 0: {
                // The intro card appears only when IntroCardCheck passes for the repository; its
                // content is built later by kind 4, only if shown.
                CardsRepository repository = (CardsRepository) ServiceLocator.getInstance().get(w9.s_2.a(CardsRepository.class));
                IntroCardCheck introCheck = new IntroCardCheck(repository, null);
                InfoCardsProvider introContent = new InfoCardsProvider(container, 4);
                return new LazyCardSource(introCheck, introContent);
            }
            case 1: {
                // The incognito card depends on incognito mode being enabled; its content comes
                // from kind 3.
                PremiumCheckAction premiumCheck = new PremiumCheckAction(1, null);
                InfoCardsProvider incognitoContent = new InfoCardsProvider(container, 3);
                return new LazyCardSource(premiumCheck, incognitoContent);
            }
            case 2: {
                InfoCardCallback context = (InfoCardCallback) container.context;
                InfoCardCallback onRefresh = (InfoCardCallback) container.onRefresh;
                InfoCardsProvider colorProvider = new InfoCardsProvider(container, 5);
                List products = PurchaseDialogs.products;
                // The premium card is offered only while neither of these two products is owned.
                List productIds = i7.b_2.z(new ProductId[]{new ProductId("com.mivenia.gigatext.colors.custom"),
                        new ProductId("com.mivenia.gigatext.history.unlimited")});
                InfoCardsProvider purchaseDialogProvider = new InfoCardsProvider(container, 6);
                NotPurchasedChecker notPurchasedChecker = new NotPurchasedChecker(productIds, null);
                CachedCondition cachedCondition = (CachedCondition) ConditionDefaults.cachedCondition.getValue();
                SimpleCondition simpleCondition = new SimpleCondition();
                long introDismissed = AppPrefs.introCardDismissed.get();
                q5.f_2 durationCompanion = fa.a_2.j;
                // Together with introDismissed, the time condition keeps the premium card back
                // until three days after the intro card was dismissed.
                long threeDays = fa.f_2.j(3, fa.c_2.DAYS);
                List conditions = i7.b_2.z(new DisplayCondition[]{cachedCondition, simpleCondition,
                        new TimeCondition(introDismissed, threeDays)});
                DeferredUiAction premiumAction = new DeferredUiAction(context, colorProvider, productIds,
                        purchaseDialogProvider, onRefresh, 1);
                return new LazyCardSource(notPurchasedChecker, conditions, premiumAction);
            }
            case 3: {
                InfoCardCallback context = (InfoCardCallback) container.context;
                String title = Extensions.string((Context) context.a(), R.string.incognito);
                String description = Extensions.string((Context) context.a(), R.string.incognito_generic_description);
                ImageView image = Helpers.createImageView((Context) context.a(), R.drawable.incognito_banner);
                int color = Extensions.themeColor((Context) context.a());
                // 212 is a bitmask for the constructor's optional arguments; the nulls passed here
                // are filled with their defaults.
                return new Content(title, description, null, image, null, color, null, null, 212);
            }
            case 4: {
                // Logged when the content is built, meaning each time the intro card is shown, not
                // once.
                TelemetryProvider.getInstance().logEvent("InfoCards", "introCardWhatIsGigaText", "Card: What Is Giga Text",
                        m0.d_2.f("Shown", "Yes"));
                Action[] actions = new Action[2];
                Tip[] tips = new Tip[3];
                InfoCardCallback context = (InfoCardCallback) container.context;
                String title = Extensions.string((Context) context.a(), R.string.write_large_text);
                String description = Extensions.string((Context) context.a(), R.string.write_large_text_description);
                tips[0] = new Tip(description);
                String acrossRoom = Extensions.string((Context) context.a(), R.string.communicate_across_room);
                tips[1] = new Tip(acrossRoom);
                String hearingLoss = Extensions.string((Context) context.a(), R.string.bond_with_hearing_loss);
                tips[2] = new Tip(hearingLoss);
                List tipList = i7.b_2.z(tips);
                ImageView image = Helpers.createImageView((Context) context.a(), R.drawable.people_holding_banner);
                String termsOfUse = Extensions.string((Context) context.a(), R.string.terms_of_use);
                InfoCardClickHandler termsHandler = new InfoCardClickHandler(container, 0);
                actions[0] = new Action(termsOfUse, Priority.SECONDARY, termsHandler);
                String getStarted = Extensions.string((Context) context.a(), R.string.get_started);
                InfoCardClickHandler getStartedHandler = new InfoCardClickHandler(container, 1);
                actions[1] = new Action(getStarted, Priority.PRIMARY, getStartedHandler);
                List actionList = i7.b_2.z(actions);
                InfoCardCallback onGetStarted = (InfoCardCallback) container.onGetStarted;
                int color = Extensions.themeColor((Context) context.a());
                // Dismissing is only offered while the intro card has not been dismissed yet.
                InfoCardsProvider onDismiss = AppPrefs.introCardDismissed.get() == 0L ? new InfoCardsProvider(container, 7) : noAction;
                // 2 is the mask for the one optional argument left to its default.
                return new Content(title, null, tipList, image, actionList, color, onGetStarted, onDismiss, 2);
            }
            case 5:
                return Extensions.themeColor((Context) ((InfoCardCallback) container.context).a());
            case 6:
                TelemetryProvider.getInstance().logEvent("InfoCards", "paidPremiumInfoCard", "Premium Dialog Shown", m0.d_2.f("From", "Info Card"));
                // 15 is the mask telling showPurchaseDialog to use defaults for both null
                // arguments.
                PurchaseDialogs.showPurchaseDialog((g.k_2) ((InfoCardCallback) container.activity).a(), null, null, 15);
                return unit;
            default:
                TelemetryProvider.getInstance().logEvent("InfoCards", "introCardWhatIsGigaText", "Card: What Is Giga Text", m0.d_2.f("Action", "Dismissed"));
                // Recording the dismissal comes before the refresh, so the refreshed list already
                // counts the intro card as dismissed.
                AppPrefs.introCardDismissed.update();
                ((InfoCardCallback) container.onRefresh).a();
                return unit;
        }

    }
}
