package app.telemetry3;

import androidx.lifecycle.q_2;

import app.database.TableChangeListener;
import app.util2.AppUtils;
import app.value.Valued;
import blocks.TransactionBlock;
import functions.Function1;
import runtime.Intrinsics;
import telemetry.LogType;

/**
 * A deferred insert of one Log row; nothing is written until e runs.
 */
public final class WriteLogQuery extends q_2 {
    public final TelemetryQueries queries;
    public final long timestampMs;
    public final LogType logType;
    public final String tag;
    public final String method;
    public final String message;
    public final String stackTrace;
    public final String stackTraceHash;
    public final String logCat;

    /**
     * Listeners are notified only after runInTransaction returns. If the transaction throws, no
     * notification is sent.
     */
    public final Valued e(Function1 function1) {
        q_2 transacter = this.queries;
        Valued valued = (Valued) AppUtils.runInTransaction(transacter, new TransactionBlock(transacter, function1, this, 2));
        transacter.i(-1362222185, new TelemetryCallback(3));
        return valued;
    }

    public final String toString() {
        return "Telemetry.sq:writeLog";
    }

    /**
     * tag, method and message are checked for null here; stackTrace, stackTraceHash and logCat may
     * be null.
     */
    public WriteLogQuery(TelemetryQueries queries, long timestampMs, LogType logType, String tag, String method, String message, String stackTrace, String stackTraceHash, String logCat, TableChangeListener l) {
        super(2, l);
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
