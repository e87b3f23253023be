/*
 * Declares a list type, also an x9.a_2, with no members of its own.
 */
package enums;

import java.util.List;

public interface EnumEntries extends List, x9.a_2 {
}
