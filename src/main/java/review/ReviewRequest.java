package review;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.Helpers;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import telemetry.TelemetryProvider;

/**
 * When to ask for a Play in-app review: not before {@code delayMs} after install, then at most once
 * per {@code intervalMs}. The time of the last request is kept in the default SharedPreferences;
 * the request itself goes through Helpers.requestReview.
 */
public final class ReviewRequest {
    static final String LAST_SHOWN_KEY = "review_request_last_shown";

    public final long delayMs;
    public final long intervalMs;
    /** Told on every markShown; the first one records the time, which starts the next interval. */
    public final List<ReviewListener> listeners = new CopyOnWriteArrayList<>();

    public ReviewRequest(long delayMs, long intervalMs) {
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
        // Added first, so the time is stored before any listener added later runs.
        listeners.add(() -> preferences().edit().putLong(LAST_SHOWN_KEY, System.currentTimeMillis()).apply());
    }

    private static SharedPreferences preferences() {
        // Needs Helpers.appContext to be set. Only isEligible checks it for null.
        return PreferenceManager.getDefaultSharedPreferences(Helpers.appContext);
    }

    /** True once the install is older than the delay and the last request older than the interval. */
    public boolean isEligible() {
        Context context = Helpers.appContext;
        if (context == null) {
            // Before the app context exists there is no prompt.
            return false;
        }
        long installedAt;
        try {
            installedAt = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the install time is unknown, so the answer is no.
            return false;
        }
        long now = System.currentTimeMillis();
        // A prompt never shown reads 0, so only the install delay decides.
        long lastShown = preferences().getLong(LAST_SHOWN_KEY, 0L);
        // Example: with delay 3 days and interval 30 days, a request installed 5 days ago and last
        // shown 10 days ago stays false for 20 more days.
        return now - installedAt >= delayMs && now - lastShown >= intervalMs;
    }

    /** Same as {@link #isEligible()} (the name the log message uses). */
    public boolean shouldShow() {
        return isEligible();
    }

    /** Logs the request and tells the listeners (LargeTextFragment.onStop does the same inline). */
    public void markShown(String from) {
        TelemetryProvider.getInstance().logMessage("ReviewRequest", "markShown", "Review Request", MapsKt.mapOf(TuplesKt.to("From", from)));
        // The copy-on-write list lets a listener add or remove listeners during the loop. The loop
        // goes over the list as it was when it began.
        for (ReviewListener listener : listeners) {
            listener.onShown();
        }
    }
}
