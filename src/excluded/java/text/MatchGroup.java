/*
 * Immutable pair of a matched group's text and its range, with equality, hash and text form all
 * built from both fields.
 */
package text;

import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
    public final String value;
    public final ba.c_2 range;

    public MatchGroup(String value, ba.c_2 range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchGroup)) return false;
        MatchGroup that = (MatchGroup) other;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        return Intrinsics.areEqual(this.range, that.range);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * value + range, using the same fields that equals
        // compares.
        return 31 * this.value.hashCode() + this.range.hashCode();
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
