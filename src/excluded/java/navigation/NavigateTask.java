package navigation;

import android.os.Bundle;

import com.mivenia.gigatext.MainActivity;
import com.mivenia.gigatext.R;
import com.mivenia.gigatext.cards.CardsFragment;

import h9.u_2;

import k4.ValueFormatter;

import kotlin.UninitializedPropertyAccessException;

import okhttp3.internal.platform.k_2;

import p1.w_2;
import p1.z_2;

import ta.LazyFactory;

import telemetry.TelemetryProvider;

/** Deferred action whose behaviour is selected by {@link #type}. */
public final class NavigateTask implements v9.a_2 {
    /**
     * Selects the branch in a(): 0 navigates from MainActivity, 1 navigates from CardsFragment,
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
     * otherwise, or the cast in a() throws ClassCastException.
     */
    public NavigateTask(Object payload, long cardId, int type) {
        this.type = type;
        this.payload = payload;
        this.cardId = cardId;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                // Navigates to the large-text screen; failures are reported instead of crashing.
                MainActivity mainActivity = (MainActivity) this.payload;
                long targetCardId = this.cardId;
                w_2 navController = (w_2) mainActivity.navControllerLazy.getValue();
                z_2 navOptions = (z_2) MainActivity.navOptionsLazy.getValue();
                try {
                    Bundle data = new Bundle();
                    data.putLong("cardId", targetCardId);
                    navController.a(R.id.anywhereToLargeText, data, navOptions);
                } catch (Throwable error) {
                    TelemetryProvider.getInstance().logException("NavigationExtensions", "navigateCatchAll", error, false, null);
                    // Uninitialized lateinit properties are rethrown after logging; every other
                    // failure is logged and swallowed.
                    if (error instanceof UninitializedPropertyAccessException) {
                        throw error;
                    }
                }
                return u_2.a;
            case 1:
                k_2.H((CardsFragment) this.payload, new AnywhereToLargeTextAction(this.cardId));
                return u_2.a;
            default:
                // Reached for every type other than 0 and 1, not only 2.
                Throwable th = (Throwable) this.payload;
                return "failure: " + ValueFormatter.format(this.cardId) + " (" + LazyFactory.describe(th) + ")";
        }
    }
}
