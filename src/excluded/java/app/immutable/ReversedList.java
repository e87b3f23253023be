/*
 * Presents another ImmutableList backwards without copying: index i maps to size - 1 - i in the
 * forward list, and reverse hands back that forward list.
 */
package app.immutable;

import app.util.CoreUtils;

public final class ReversedList extends ImmutableList {
    public final transient ImmutableList forward;

    public ReversedList(ImmutableList forward) {
        this.forward = forward;
    }

    public final boolean contains(Object object) {
        return this.forward.contains(object);
    }

    public final ImmutableList reverse() {
        return this.forward;
    }

    public final ImmutableList subList(int fromIndex, int toIndex) {
        CoreUtils.checkRangeBounds(fromIndex, toIndex, this.forward.size());
        // Range [from, to) of this view is [size - to, size - from) of the forward list, reversed
        // again. For example, with size 5, subList(1, 3) becomes forward 2 to 4, giving forward
        // elements 3 then 2.
        return this.forward.subList(this.forward.size() - toIndex, this.forward.size() - fromIndex).reverse();
    }

    public final Object get(int i) {
        CoreUtils.checkElementIndex(i, this.forward.size());
        return this.forward.get((this.forward.size() - 1) - i);
    }

    public final int indexOf(Object object) {
        // The first match in this view is the last match in the forward list, so indexOf and
        // lastIndexOf swap and mirror the position.
        int lastIndexOf = this.forward.lastIndexOf(object);
        if (lastIndexOf >= 0) {
            return (this.forward.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    public final int lastIndexOf(Object object) {
        int indexOf = this.forward.indexOf(object);
        if (indexOf >= 0) {
            return (this.forward.size() - 1) - indexOf;
        }
        return -1;
    }

    public final int size() {
        return this.forward.size();
    }
}
