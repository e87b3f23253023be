/*
 * Holds one key/value row of the Property table, tied to a log row through logId. Equality covers
 * all three fields.
 */
package app.telemetry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyEntry {
    public final long logId;
    public final String key;
    public final String value;

    public PropertyEntry(long logId, @NotNull String key, @NotNull String value) {
        this.logId = logId;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyEntry)) return false;
        PropertyEntry that = (PropertyEntry) other;
        return this.logId == that.logId &&
                Intrinsics.areEqual(this.key, that.key) &&
                Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        // The hash is (hash(logId)*31 + hash(key))*31 + hash(value). key and value are hashed
        // without null checks, so both must be non-null.
        int result = Long.hashCode(logId) * 31;
        result = (result + key.hashCode()) * 31;
        result = result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints value as value_, the same name insertProperty uses in its null-check message.
        return "Property(logId=" + logId + ", key=" + key + ", value_=" + value + ")";
    }
}
