/*
 * Turns a failure record (kind, timestamp, HTTP status) into text through a(), the v9.a_2 member.
 * Every kind value, including the default branch, gives the same form: "failure: ", then the
 * timestamp passed through k4.a_2.S, then the status in parentheses. For example, code 503 ends
 * the text with "(HTTP 503)".
 */
package telemetry;

public final class FailureMessage implements v9.a_2 {
  public final int kind;
  public final long timestamp;
  public final int httpCode;

  public FailureMessage(long timestamp, int httpCode, int kind) {
    this.kind = kind;
    this.timestamp = timestamp;
    this.httpCode = httpCode;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        return "failure: " + k4.a_2.S(timestamp) + " (HTTP " + httpCode + ")";
      case 1:
        return "failure: " + k4.a_2.S(timestamp) + " (HTTP " + httpCode + ")";
      case 2:
        return "failure: " + k4.a_2.S(timestamp) + " (HTTP " + httpCode + ")";
      case 3:
        return "failure: " + k4.a_2.S(timestamp) + " (HTTP " + httpCode + ")";
      case 4:
        return "failure: " + k4.a_2.S(timestamp) + " (HTTP " + httpCode + ")";
      case 5:
        return "failure: " + k4.a_2.S(timestamp) + " (HTTP " + httpCode + ")";
      case 6:
        return "failure: " + k4.a_2.S(timestamp) + " (HTTP " + httpCode + ")";
      default:
        return "failure: " + k4.a_2.S(timestamp) + " (HTTP " + httpCode + ")";
    }
  }
}
