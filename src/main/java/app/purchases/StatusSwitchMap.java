/*
 * Builds a lookup from PurchaseState ordinal to a case number from 1 to 6. Ordinals 0, 2, 5, 1, 3
 * and 4 get cases 1 to 6 in that order, and any other ordinal stays 0.
 */
package app.purchases;

/**
 * Maps [PurchaseState] ordinals to the case numbers used by switch statements over [PurchaseState].
 */
public abstract class StatusSwitchMap {
  public static final int[] $SwitchMap$app$purchases$PurchaseState;

  static {
    // Ordinal 5 is written, so the enum needs at least six constants; only NoSuchFieldError is
    // caught, not an index error.
    int[] map = new int[PurchaseState.values().length];
    try {
      map[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[5] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[1] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[3] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      map[4] = 6;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$app$purchases$PurchaseState = map;
  }
}
