/*
 * Wraps an array of enum constants as a random-access list. Lookups by value do no scan: contains,
 * indexOf and lastIndexOf pass the array and the element's ordinal to i.q0 and accept only the
 * identical constant. The ordinal is used as the position, so results are right only when the
 * array holds the constants in ordinal order.
 */
package enums;

import b.n_2;

import i9.i;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumEntriesList extends i9.d_2 implements EnumEntries, RandomAccess, Serializable {
  /**
   * Element storage; get indexes it directly and b reports its length.
   */
  public final Enum[] values;

  public EnumEntriesList(Enum[] values) {
    super(0);
    this.values = values;
  }

  @Override
  public final int b() {
    return this.values.length;
  }

  @Override
  public final boolean contains(Object obj) {
    if (!(obj instanceof Enum)) {
      return false;
    }
    Enum element = (Enum) obj;
    int ordinal = element.ordinal();
    Enum[] entries = this.values;
    return (Enum) i.q0(entries, ordinal) == element;
  }

  @Override
  public final Object get(int index) {
    Enum[] entries = this.values;
    int length = entries.length;
    // Index 3 on a three-element array fails here, since the last valid index is 2.
    if (index < 0 || index >= length) {
      throw new IndexOutOfBoundsException(n_2.i(index, length, "index: ", ", size: "));
    }
    return entries[index];
  }

  @Override
  public final int indexOf(Object obj) {
    if (!(obj instanceof Enum)) {
      return -1;
    }
    Enum element = (Enum) obj;
    int ordinal = element.ordinal();
    Enum[] entries = this.values;
    // A non-identical result means the constant is not in this array, even though its ordinal was
    // in range.
    if (((Enum) i.q0(entries, ordinal)) == element) {
      return ordinal;
    }
    return -1;
  }

  @Override
  public final int lastIndexOf(Object obj) {
    if (!(obj instanceof Enum)) {
      return -1;
    }
    Enum element = (Enum) obj;
    int ordinal = element.ordinal();
    Enum[] entries = this.values;
    // Uses the same identity check as indexOf, so both methods give the same answer for any
    // argument.
    if (((Enum) i.q0(entries, ordinal)) == element) {
      return ordinal;
    }
    return -1;
  }
}
