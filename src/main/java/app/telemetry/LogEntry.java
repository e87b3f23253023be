/*
 * Holds one Log row as an immutable value: row id, timestamp in milliseconds, LogType, tag, method
 * and message, plus an optional stack trace, stack-trace hash and logcat text. Two entries are
 * equal only when all nine fields match, and hashCode folds in the same nine fields.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import telemetry.LogType;

public final class LogEntry {
    /**
     * The row's _id column, the first column LogQueryAction reads.
     */
    public final long rowId;
    public final long timestampMs;
    public final LogType logType;
    public final String tag;
    public final String method;
    public final String message;

    /**
     * These three may be null. equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    public final String stackTrace;
    public final String stackTraceHash;
    public final String logCat;

    public LogEntry(long rowId, long timestampMs, @NotNull LogType type,
                    @NotNull String tag, @NotNull String method, @NotNull String message,
                    String stackTrace, String stackTraceHash, String logCat) {
        this.rowId = rowId;
        this.timestampMs = timestampMs;
        this.logType = type;
        this.tag = tag;
        this.method = method;
        this.message = message;
        this.stackTrace = stackTrace;
        this.stackTraceHash = stackTraceHash;
        this.logCat = logCat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogEntry)) return false;
        LogEntry that = (LogEntry) other;
        // logType is compared by reference, which is enough for enum constants.
        return this.rowId == that.rowId &&
                this.timestampMs == that.timestampMs &&
                this.logType == that.logType &&
                Intrinsics.areEqual(this.tag, that.tag) &&
                Intrinsics.areEqual(this.method, that.method) &&
                Intrinsics.areEqual(this.message, that.message) &&
                Intrinsics.areEqual(this.stackTrace, that.stackTrace) &&
                Intrinsics.areEqual(this.stackTraceHash, that.stackTraceHash) &&
                Intrinsics.areEqual(this.logCat, that.logCat);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 after each one except the last.
        // tag, method and message are dereferenced without a null check, so they rely on the
        // constructor's @NotNull contract.
        int result = Long.hashCode(rowId) * 31;
        result = (result + Long.hashCode(timestampMs)) * 31;
        result = (result + logType.hashCode()) * 31;
        result = (result + tag.hashCode()) * 31;
        result = (result + method.hashCode()) * 31;
        result = (result + message.hashCode()) * 31;
        result = (result + (stackTrace == null ? 0 : stackTrace.hashCode())) * 31;
        result = (result + (stackTraceHash == null ? 0 : stackTraceHash.hashCode())) * 31;
        result = result + (logCat == null ? 0 : logCat.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Labels the id as _id and the class as Log, following the table's naming rather than the
        // field names.
        return "Log(_id=" + rowId + ", timestampMs=" + timestampMs + ", type=" + logType + ", tag=" + tag +
                ", method=" + method + ", message=" + message + ", stackTrace=" + stackTrace +
                ", stackTraceHash=" + stackTraceHash + ", logCat=" + logCat + ")";
    }
}
