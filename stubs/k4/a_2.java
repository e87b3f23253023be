package k4;

/**
 * Stand-in for the colour picker library's wheel renderer (QuadFlask colorpicker, not served by a
 * registry), under the name the app's decompiled calls use. Only the member the app calls.
 */
public final class a_2 {
  /** The wheel type the picker draws (the app asks for 1). */
  public final int type;

  private a_2(int type) {
    this.type = type;
  }

  /** The renderer for wheel [type]. */
  public static a_2 y(int type) {
    return new a_2(type);
  }
}
