/*
 * Walks an ImmutableList in both directions as a read-only ListIterator. A cursor index between 0
 * and the size taken at construction moves forward through next and back through previous, and
 * each element is read through elementAt. add and set always throw.
 */
package app.immutable;

import com.google.android.gms.internal.play_billing.f0_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import app.util.CoreUtils;

public final class ElementIterator extends f0_2 implements ListIterator {
    /**
     * Read once in the constructor, so hasNext compares against this snapshot.
     */
    public final int size;
    /**
     * The cursor sits between elements: next returns the element at index and then advances, while
     * previous steps back first. For example, at index 2, next yields element 2 and leaves the
     * cursor at 3; previous then yields element 2 again.
     */
    public int index;
    public final ImmutableList list;

    public ElementIterator(ImmutableList list, int index) {
        super(1);
        int size = list.size();
        // An index equal to size is allowed and places the cursor after the last element, so a
        // walk can start from the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(CoreUtils.badPositionIndex(index, size, "index"));
        } else {
            this.size = size;
            this.index = index;
            this.list = list;
        }
    }

    public final Object elementAt(int position) {
        return this.list.get(position);
    }

    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.index < this.size;
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.elementAt(this.index++);
    }

    public final int nextIndex() {
        return this.index;
    }

    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.elementAt(--this.index);
    }

    public final int previousIndex() {
        return this.index - 1;
    }

    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
