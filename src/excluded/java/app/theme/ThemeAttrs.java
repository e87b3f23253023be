package app.theme;

/** Styleable attribute ids, in the order the styleable indices refer to them. */
public abstract class ThemeAttrs {

  /**
   * Order matters: a styleable index is a position in this array, so inserting or reordering
   * entries shifts every index.
   */
  public static final int[] styleableAttrs = new int[]{
      16842948,
      16842987,
      16842993,
      2130969141,
      2130969142,
      2130969143,
      2130969144,
      2130969145,
      2130969343,
      2130969745,
      2130969827,
      2130969848,
  };
}
