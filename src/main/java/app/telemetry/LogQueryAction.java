/*
 * Serves as one function object with two jobs chosen by variant. The clearing path runs inside a
 * transaction. The mapping path reads cursor columns 0 to 8 in order: id, timestamp, type, tag,
 * method, message, stackTrace, stackTraceHash and logCat. It then resolves the type text to a
 * LogType constant by its exact name.
 */
package app.telemetry;


import java.util.NoSuchElementException;

import app.cash.sqldelight.TransactionWithReturn;
import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import telemetry.LogType;

public final class LogQueryAction implements Function1 {
    public final TelemetryQueries queries;
    // 0 clears both tables; any other value maps a cursor row to a LogEntry
    public final int variant;

    public LogQueryAction(TelemetryQueries queries, int variant) {
        this.variant = variant;
        this.queries = queries;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((TransactionWithReturn) argument, "$this$transactionWithResult");
                TelemetryQueries transacter = this.queries;
                // Property rows are deleted before Log rows, and the result of the Log delete
                // becomes the transaction's return value.
                transacter.driver.execute(-1171679179, "DELETE FROM Property", 0, null);
                return transacter.driver.execute(-1171679178, "DELETE FROM Log", 0, null);
            case 1:
            default:
                SqlCursor cursor = (SqlCursor) argument;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // id, timestamp, type, tag, method and message must be non-null. A null in any of
                // them throws before a LogEntry is built.
                Object id = cursor.getLong(0);
                Intrinsics.checkNotNull(id);
                Object timestamp = cursor.getLong(1);
                Intrinsics.checkNotNull(timestamp);
                String typeName = cursor.getString(2);
                Intrinsics.checkNotNull(typeName);
                // A linear search of the LogType constants by name. A stored type that matches no
                // constant name ends the loop and reaches the NoSuchElementException below.
                for (Enum entry : LogType.values()) {
                    if (Intrinsics.areEqual(entry.name(), typeName)) {
                        String tag = cursor.getString(3);
                        Intrinsics.checkNotNull(tag);
                        String method = cursor.getString(4);
                        Intrinsics.checkNotNull(method);
                        String message = cursor.getString(5);
                        Intrinsics.checkNotNull(message);
                        // Columns 6 to 8 are nullable and are passed through as read.
                        String stackTrace = cursor.getString(6);
                        String stackTraceHash = cursor.getString(7);
                        String logCat = cursor.getString(8);
                        // id and timestamp are unboxed only once a type has matched.
                        long idValue = ((Number) id).longValue();
                        long timestampValue = ((Number) timestamp).longValue();
                        Intrinsics.checkNotNullParameter((LogType) entry, "p2");
                        Intrinsics.checkNotNullParameter(tag, "p3");
                        Intrinsics.checkNotNullParameter(method, "p4");
                        Intrinsics.checkNotNullParameter(message, "p5");
                        return new LogEntry(idValue, timestampValue, (LogType) entry, tag, method, message, stackTrace, stackTraceHash, logCat);
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
