/*
 * Runs the telemetry writes on one SqlDriver. insertProperty writes a Property row at once and
 * then notifies listeners. writeLog only packages its arguments into a WriteLogQuery, which
 * inserts when executed. notifyTables exposes the inherited notifyQueries so those query objects
 * can signal changes after their own transaction.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;

import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.SqlDriver;
import app.database.CardStatementBinder;
import app.database.TableChangeListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import telemetry.LogType;

/**
 * Statements on the Log and Property tables. logAdapter supplies the adapter that maps the type
 * column to LogType.
 */
public final class TelemetryQueries extends TransacterImpl {
    public final TelemetryAdapters logAdapter;
    /**
     * The same driver given to the superclass. It is kept so that query classes in this package
     * can run statements on it directly.
     */
    public final SqlDriver driver;

    public final void insertProperty(long logId, @NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value_");
        // The int identifies the statement to the driver, and the binder carries logId, key and
        // value for the three placeholders.
        driver.execute(974263909, "INSERT INTO Property(logId, key, value)\n    VALUES(?, ?, ?)", 3, new CardStatementBinder(logId, key, value));
        // Runs only after execute returns, so a failed insert notifies no one.
        notifyQueries(974263909, new TableChangeListener(29));
    }

    public final WriteLogQuery writeLog(long timestampMs, @NotNull LogType logType, @NotNull String tag, @NotNull String method,
                                             @NotNull String message, String stackTrace, String stackTraceHash, String logCat) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(message, "message");
        // stackTrace, stackTraceHash and logCat stay nullable and pass through unchecked.
        return new WriteLogQuery(this, timestampMs, logType, tag, method, message, stackTrace, stackTraceHash, logCat, new TableChangeListener(28));
    }

    /** Lets the generated query objects notify listeners of the tables they changed. */
    public final void notifyTables(int identifier, Function1 tables) {
        notifyQueries(identifier, tables);
    }

    public TelemetryQueries(@NotNull SqlDriver driver, @NotNull TelemetryAdapters logAdapter) {
        super(driver);
        this.driver = driver;
        this.logAdapter = logAdapter;
    }
}
