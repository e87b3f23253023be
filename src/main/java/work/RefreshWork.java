package work;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.util.Helpers;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import telemetry.TelemetryProvider;

/**
 * Dismissal of an info card. Kind 11 (the only one the app builds) is the "Paid Premium" card: the
 * dismissal is logged and its time stored (premiumCardDismissedAt), then the card list refreshes.
 */
public final class RefreshWork implements Function0 {
  /** SharedPreferences key of the time (epoch ms) the premium card was last dismissed. */
  public static final String PREMIUM_CARD_DISMISSED = "premium_card_dismissed";

  public final int kind;
  public final Function0 onRefresh;

  public RefreshWork(int kind, Function0 onRefresh) {
    this.kind = kind;
    this.onRefresh = onRefresh;
  }

  @Override
  public final Object invoke() {
    // kind is not read, so any instance logs a premium-card dismissal.
    TelemetryProvider.getInstance().logMessage("PaidPremiumInfoCard", "dismissPaidPremium", "Card: Paid Premium",
        MapsKt.mapOf(TuplesKt.to("Action", "Dismissed")));
    // apply writes to disk in the background, but premiumCardDismissedAt sees the new time at
    // once.
    preferences().edit().putLong(PREMIUM_CARD_DISMISSED, System.currentTimeMillis()).apply();
    // The refresh runs after the time is stored, so the rebuilt list sees the dismissal.
    onRefresh.invoke();
    return Unit.INSTANCE;
  }

  /** When the premium card was last dismissed (epoch ms), 0 if never. */
  public static long premiumCardDismissedAt() {
    return preferences().getLong(PREMIUM_CARD_DISMISSED, 0L);
  }

  private static SharedPreferences preferences() {
    // Needs Helpers.appContext to be set.
    return PreferenceManager.getDefaultSharedPreferences(Helpers.appContext);
  }
}
