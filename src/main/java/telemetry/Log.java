/*
 * Holds one telemetry entry: timestamp, kind, tag, method, message, an optional stack trace and
 * its hash, logcat text and properties. Equality and hashing cover all nine fields. One
 * constructor is for direct construction and checks the required strings; LogSerializer uses the
 * seen-mask constructor, which refuses a record missing any field. The two child serializers that
 * need lazy creation live in childSerializers, which LogSerializer shares.
 */
package telemetry;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class Log {
    public static final LogCompanion Companion = new LogCompanion();
    /**
     * Slots match LogSerializer's element indices. Slot 1 holds the LogType serializer (kind 0)
     * and slot 8 the list-of-Property serializer (kind 1); the null slots are plain strings that
     * LogSerializer handles directly.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(0)), null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(1))};
    public final String logCat;
    public final String message;
    public final String method;
    public final List<Property> properties;
    public final String stackTrace;
    public final String stackTraceHash;
    public final String tag;
    public final String timestamp;
    public final LogType type;

    public Log(int seen, String timestamp, LogType logType, String tag, String method, String message, String stackTrace, String stackTraceHash, String logCat, List properties) {
        // Each of the nine fields sets one bit, index i as 1 << i, so 511 means all nine were
        // read. For example, seen = 510 lacks the 1 bit for timestamp and throws. The nullable
        // fields must be present too, even if only as null.
        if (511 != (seen & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 511, LogSerializer.INSTANCE.getDescriptor());
            // Unreachable if throwMissingFieldException always throws; kept so the compiler sees no fall-through.
            throw null;
        }
        this.timestamp = timestamp;
        this.type = logType;
        this.tag = tag;
        this.method = method;
        this.message = message;
        this.stackTrace = stackTrace;
        this.stackTraceHash = stackTraceHash;
        this.logCat = logCat;
        this.properties = properties;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Log)) {
                return false;
            }
            Log log = (Log) other;
            if (!Intrinsics.areEqual(this.timestamp, log.timestamp) || this.type != log.type || !Intrinsics.areEqual(this.tag, log.tag) || !Intrinsics.areEqual(this.method, log.method) || !Intrinsics.areEqual(this.message, log.message) || !Intrinsics.areEqual(this.stackTrace, log.stackTrace) || !Intrinsics.areEqual(this.stackTraceHash, log.stackTraceHash) || !Intrinsics.areEqual(this.logCat, log.logCat) || !Intrinsics.areEqual(this.properties, log.properties)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // The hash multiplies by 31 between fields. The first five fields are dereferenced
        // directly, so a null there throws, while each of the four nullable fields adds 0 when
        // null.
        int result = ((((this.type.hashCode() + (this.timestamp.hashCode() * 31)) * 31 + this.tag.hashCode()) * 31 + this.method.hashCode()) * 31 + this.message.hashCode()) * 31;
        String stackTrace = this.stackTrace;
        int hashCode = (result + (stackTrace == null ? 0 : stackTrace.hashCode())) * 31;
        String stackTraceHash = this.stackTraceHash;
        int hashCode2 = (hashCode + (stackTraceHash == null ? 0 : stackTraceHash.hashCode())) * 31;
        String logCat = this.logCat;
        int hashCode3 = (hashCode2 + (logCat == null ? 0 : logCat.hashCode())) * 31;
        List<Property> list = this.properties;
        return hashCode3 + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        return "Log(timestamp=" + this.timestamp + ", type=" + this.type + ", tag=" + this.tag + ", method=" + this.method + ", message=" + this.message + ", stackTrace=" + this.stackTrace + ", stackTraceHash=" + this.stackTraceHash + ", logCat=" + this.logCat + ", properties=" + this.properties + ")";
    }

    /**
     * Rejects a null type, tag, method or message; the remaining values are stored as given.
     */
    public Log(String timestamp, LogType type, String tag, String method, String message, String stackTrace, String stackTraceHash, String logCat, ArrayList properties) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(message, "message");
        this.timestamp = timestamp;
        this.type = type;
        this.tag = tag;
        this.method = method;
        this.message = message;
        this.stackTrace = stackTrace;
        this.stackTraceHash = stackTraceHash;
        this.logCat = logCat;
        this.properties = properties;
    }
}
