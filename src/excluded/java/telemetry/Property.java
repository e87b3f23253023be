package telemetry;

import ua.p0;

public final class Property {
    public static final PropertyCompanion Companion = new PropertyCompanion();
    public final String key;
    public final String value;

    /**
     * Decoding constructor: both fields must have been read, so seen must contain 3.
     */
    public Property(int seen, String key, String value) {
        if (3 != (seen & 3)) {
            p0.e(seen, 3, PropertySerializer.INSTANCE.d());
            throw null;
        }
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Property)) {
                return false;
            }
            Property property = (Property) obj;
            if (!w9.i.a(this.key, property.key) || !w9.i.a(this.value, property.value)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields are non-null after either constructor, so no null checks are needed.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Property(key=" + this.key + ", value=" + this.value + ")";
    }

    /**
     * Neither key nor value may be null.
     */
    public Property(String key, String value) {
        w9.i.e(key, "key");
        w9.i.e(value, "value");
        this.key = key;
        this.value = value;
    }
}
