/*
 * Holds one shared static array of four integer IDs.
 */
package app.purchases;

public abstract class AttrIds {
  public static final int[] attrIds = new int[] {
    2130968830,
    2130969550,
    2130969687,
    2130969821
  };
}
