package navigation;

import android.os.Bundle;

import com.mivenia.gigatext.MainActivity;
import com.mivenia.gigatext.R;
import com.mivenia.gigatext.cards.CardsFragment;

import kotlin.Unit;


import kotlin.UninitializedPropertyAccessException;


import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import kotlin.jvm.functions.Function0;

import telemetry.TelemetryProvider;

/** Deferred action whose behaviour is selected by {@link #type}. */
public final class NavigateTask implements Function0, Runnable {
    /**
     * Selects the branch in invoke(): 0 navigates from MainActivity, 1 navigates from CardsFragment,
     * any other value formats a failure message.
     */
    public final int type;
    public final long cardId;
    public final Object payload;

    /**
     * Always builds the failure variant, so payload is a Throwable.
     */
    public NavigateTask(long cardId, Throwable payload) {
        this.type = 2;
        this.cardId = cardId;
        this.payload = payload;
    }

    /**
     * The payload type must match type: MainActivity for 0, CardsFragment for 1, Throwable
     * otherwise, or the cast in invoke() throws ClassCastException.
     */
    public NavigateTask(Object payload, long cardId, int type) {
        this.type = type;
        this.payload = payload;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Navigates to the large-text screen; failures are reported instead of crashing.
                MainActivity mainActivity = (MainActivity) this.payload;
                long targetCardId = this.cardId;
                NavController navController = (NavController) mainActivity.navControllerLazy.getValue();
                NavOptions navOptions = (NavOptions) MainActivity.navOptionsLazy.getValue();
                try {
                    Bundle data = new Bundle();
                    data.putLong("cardId", targetCardId);
                    navController.navigate(R.id.anywhereToLargeText, data, navOptions);
                } catch (Throwable error) {
                    TelemetryProvider.getInstance().recordError("NavigationExtensions", "navigateCatchAll", error, false, null);
                    // Uninitialized lateinit properties are rethrown after logging; every other
                    // failure is logged and swallowed.
                    if (error instanceof UninitializedPropertyAccessException) {
                        throw error;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                NavigationExtensions.navigateSafe((CardsFragment) this.payload, new AnywhereToLargeTextAction(this.cardId));
                return Unit.INSTANCE;
            default:
                // Reached for every type other than 0 and 1, not only 2.
                Throwable error = (Throwable) this.payload;
                return "failure: " + this.cardId + " (" + error + ")";
        }
    }

    @Override
    public final void run() {
        invoke();
    }
}
