/*
 * A key/value string pair attached to a Log, compared and hashed by both fields. The two-string
 * constructor rejects nulls; PropertySerializer uses the seen-mask constructor.
 */
package telemetry;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Property {
    public static final PropertyCompanion Companion = new PropertyCompanion();
    public final String key;
    public final String value;

    public Property(int seen, String key, String value) {
        // Bits 1 and 2 stand for key and value; for example, seen = 1, meaning only a key was
        // read, throws.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PropertySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Property)) {
                return false;
            }
            Property property = (Property) other;
            if (!Intrinsics.areEqual(this.key, property.key) || !Intrinsics.areEqual(this.value, property.value)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields are dereferenced, so a null key or value here throws NullPointerException.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Property(key=" + this.key + ", value=" + this.value + ")";
    }

    public Property(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }
}
