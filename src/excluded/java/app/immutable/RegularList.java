/*
 * Exposes the first count slots of a backing array as the list, reporting 0 to count as its
 * internal range.
 */
package app.immutable;

import java.util.Objects;

import app.util.CoreUtils;

public final class RegularList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int count;
    /**
     * A shared empty instance backed by a zero-length array.
     */
    public static final RegularList EMPTY = new RegularList(new Object[0], 0);

    public RegularList(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    public final Object[] internalArray() {
        return this.elements;
    }

    public final int internalStart() {
        return 0;
    }

    public final int internalEnd() {
        return this.count;
    }

    public final int copyInto(Object[] target) {
        Object[] source = this.elements;
        int n = this.count;
        // Copies only the first count slots, so target needs at least that many; the count copied
        // is returned.
        System.arraycopy(source, 0, target, 0, n);
        return n;
    }

    public final Object get(int index) {
        CoreUtils.checkElementIndex(index, this.count);
        // Bounds are checked against count, not the array length, and a null slot throws here.
        return Objects.requireNonNull(this.elements[index]);
    }

    public final int size() {
        return this.count;
    }
}
