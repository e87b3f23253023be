/*
 * Holds one nullable object with value semantics: two instances are equal when i.a says their
 * contents match, and a null content hashes to 0.
 */
package app.value;

import w9.i;

public final class Value implements Valued {
    public final Object value;

    public Value(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Value)) {
            return false;
        }
        return i.a(this.value, ((Value) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Value(value=" + this.value + ")";
    }
}
