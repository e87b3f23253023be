package common;

import app.util.AppUtils;

/** Text helpers for cards: a short form for titles. */
public final class Extensions {
  /** Longest text shortened() keeps whole. */
  private static final int SHORT_LENGTH = 40;

  private Extensions() {}

  /** The text on one line, cut to 40 characters with an ellipsis when longer; null when blank. */
  public static String shorten(String text) {
    String line = AppUtils.collapseWhitespace(text);
    if (line.isEmpty()) {
      return null;
    }
    // Example: a 50-character line keeps its first 40, drops trailing spaces, then adds one
    // ellipsis.
    return line.length() <= SHORT_LENGTH ? line : line.substring(0, SHORT_LENGTH).trim() + "\u2026";
  }
}
