package format;

import app.util.AppUtils;

/** Text formats for log messages; delegates to {@link AppUtils}. */
public final class Formats {
  private Formats() {
  }

  /** An epoch-ms time as local ISO date-time, e.g. 2024-05-01T13:05:09. */
  public static String formatDate(long millis) {
    return AppUtils.formatIsoLocalDateTime(millis);
  }

  /** A multi-line text as one log line: runs of whitespace become single spaces. */
  public static String toDisplay(String text) {
    return AppUtils.collapseWhitespace(text);
  }
}
