package app.extensions;

import android.content.Context;

/** The app's Context string helpers. */
public final class ContextExtensions {
  private ContextExtensions() {}

  /** The string resource [id]. */
  public static String string(Context context, int id) {
    return context.getString(id);
  }

  /** The string resource [id] formatted with [args]. */
  public static String formatString(Context context, int id, Object[] args) {
    // The array fills the placeholders in order. Too few arguments for the string's placeholders
    // makes formatting throw.
    return context.getString(id, args);
  }
}
