/*
 * Views a window of length elements starting at offset in a parent list, shifting each index by
 * offset after checking it against length.
 */
package app.immutable;

import app.util.CoreUtils;

public final class SubList extends ImmutableList {
    public final transient int offset;
    public final ImmutableList parentList;
    public final transient int length;

    public SubList(ImmutableList parent, int offset, int length) {
        super();
        this.parentList = parent;
        this.offset = offset;
        this.length = length;
    }

    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    public final int internalStart() {
        return this.parentList.internalStart() + this.offset;
    }

    public final int internalEnd() {
        // The end is the parent's internal start plus offset plus length, so this view reads the
        // same backing array as its parent.
        return this.parentList.internalStart() + this.offset + this.length;
    }

    public final ImmutableList subList(int fromIndex, int toIndex) {
        CoreUtils.checkRangeBounds(fromIndex, toIndex, this.length);
        // A nested sublist is built directly on the parent with the offsets combined. For example,
        // with offset 4, subList(1, 3) asks the parent for 5 to 7.
        return this.parentList.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    public final Object get(int index) {
        CoreUtils.checkElementIndex(index, this.length);
        return this.parentList.get(index + this.offset);
    }

    public final int size() {
        return this.length;
    }
}
