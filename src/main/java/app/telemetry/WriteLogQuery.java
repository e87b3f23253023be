/*
 * Inserts one Log row built from its captured fields and returns the new row id. The insert and a
 * last_insert_rowid() read run inside one transaction. An ActionDispatcher built from this query
 * and the queries object serves as the binder for the eight placeholders. Listeners are notified
 * once, after the transaction ends.
 */
package app.telemetry;

import app.cash.sqldelight.ExecutableQuery;
import app.cash.sqldelight.db.QueryResult;

import app.database.TableChangeListener;
import app.dispatch.ActionDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import telemetry.LogType;

/**
 * A deferred insert of one Log row; nothing is written until execute runs.
 */
public final class WriteLogQuery extends ExecutableQuery {
    public final TelemetryQueries queries;
    public final long timestampMs;
    public final LogType logType;
    public final String tag;
    public final String method;
    public final String message;
    public final String stackTrace;
    public final String stackTraceHash;
    public final String logCat;

    public final QueryResult execute(Function1 mapper) {
        TelemetryQueries transacter = this.queries;
        // false lets this transaction join an enclosing one. The lambda's result, the id query,
        // becomes the transaction's value.
        QueryResult result = (QueryResult) transacter.transactionWithResult(false, transaction -> {
            transacter.driver.execute(null, "INSERT INTO Log(timestampMs, type, tag, method, message, stackTrace, stackTraceHash, logCat)\n    VALUES(?, ?, ?, ?, ?, ?, ?, ?)", 8, new ActionDispatcher(10, this, transacter));
            // last_insert_rowid() reports the row id of the latest insert on this connection, so
            // it must follow the insert inside the same transaction. mapper turns its single
            // column into the result.
            return transacter.driver.executeQuery(null, "SELECT last_insert_rowid()", mapper, 0, null);
        });
        // Notification comes after the transaction, so an exception inside it skips the
        // notification.
        transacter.notifyTables(-1362222185, new TableChangeListener(30));
        return result;
    }

    public final String toString() {
        return "Telemetry.sq:writeLog";
    }

    public WriteLogQuery(TelemetryQueries queries, long timestampMs, LogType logType, String tag, String method, String message, String stackTrace, String stackTraceHash, String logCat, TableChangeListener listener) {
        super(listener);
        // These null checks apply even when the query is built without going through writeLog.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(message, "message");
        this.queries = queries;
        this.timestampMs = timestampMs;
        this.logType = logType;
        this.tag = tag;
        this.method = method;
        this.message = message;
        this.stackTrace = stackTrace;
        this.stackTraceHash = stackTraceHash;
        this.logCat = logCat;
    }
}
