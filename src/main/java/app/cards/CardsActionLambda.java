/*
 * Callback for CardsFragment whose type picks one of three actions. Type 0 updates the premium
 * button from a product map, type 1 launches a background task for a new CardsState, and any other
 * type opens the unlimited-history paywall. Every branch returns Unit.
 */
package app.cards;

import android.view.View;

import com.mivenia.gigatext.cards.CardsFragment;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.status.PurchaseDialogs;

import activityresult.LogEvent;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.purchases.DoIfEligible;
import app.purchases.Product;
import app.purchases.PurchaseState;

import app.cards.work.CardsBackgroundTask;

import telemetry.TelemetryProvider;

import java.util.ArrayList;
import java.util.Map;

public final class CardsActionLambda implements Function1 {
    public final int type;
    public final CardsFragment fragment;

    public CardsActionLambda(CardsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        CardsFragment it = this.fragment;
        switch (this.type) {
            case 0: {
                // Case 0 expects a Map whose values are Product objects; only non-consumable
                // products decide the button.
                Map map = (Map) object;
                View premiumButton = it.getBinding().premiumButton;
                ArrayList<Object> list = new ArrayList<>();
                for (Object product : map.values()) {
                    if (!((Product) product).isConsumable) {
                        list.add(product);
                    }
                }
                // Shown while any non-consumable product is still unpurchased
                if (!list.isEmpty()) {
                    for (Object product : list) {
                        PurchaseState status = ((Product) product).status;
                        if (status != PurchaseState.PURCHASED) {
                            premiumButton.setVisibility(0);
                            return unit;
                        }
                    }
                    // Reached only when every non-consumable is PURCHASED, for example two owned
                    // products. If one of them is unpurchased, the loop above has already made the
                    // button VISIBLE.
                    premiumButton.setVisibility(8);
                    return unit;
                }
                // When there are no non-consumable products at all, including an empty map, the
                // button is hidden.
                premiumButton.setVisibility(8);
                return unit;
            }
            case 1: {
                CardsState state = (CardsState) object;
                // Runs in the fragment's lifecycle scope, so the task is cancelled when that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(it), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardsBackgroundTask(state, it, null, 6));
                return unit;
            }
            default: {
                // The paywall event is logged before the activity check, so it is recorded even
                // when no dialog can be shown.
                TelemetryProvider.getInstance().logMessage("CardsFragment", "unlimitedHistoryTextPillItem", "Paywall Shown", MapsKt.mapOf(TuplesKt.to("Feature", "Unlimited History")));
                AppCompatActivity activity = (AppCompatActivity) it.getActivity();
                if (activity != null) {
                    // On success, RefreshAction type 2 turns on unlimitedHistoryEnabled in the
                    // repository.
                    PurchaseDialogs.showPurchaseDialog(activity, null, new DoIfEligible("com.mivenia.gigatext.history.unlimited", new LogEvent(19), new LogEvent(20), null, new RefreshAction(it, 2), 8), 7);
                }
                return unit;
            }
        }
    }
}
