/*
 * Supplies a log line naming the request's URL and builds the text only when invoke() runs. Kind 0
 * gives the "url: " prefix; every other kind gives "request.url: ", including values above 10,
 * which reach the default branch.
 */
package app.cache;

import kotlin.jvm.functions.Function0;
import okhttp3.Request;

public final class RequestUrlMessage implements Function0 {

  public final int kind;
  public final Request request;

  public RequestUrlMessage(Request request, int kind) {
    this.kind = kind;
    this.request = request;
  }

  @Override
  public final Object invoke() {
    // The kind changes only the prefix, so the many branches differ in label alone.
    switch (this.kind) {
      case 0:
        return "url: " + this.request.url();
      case 1:
        return "request.url: " + this.request.url();
      case 2:
        return "request.url: " + this.request.url();
      case 3:
        return "request.url: " + this.request.url();
      case 4:
        return "request.url: " + this.request.url();
      case 5:
        return "request.url: " + this.request.url();
      case 6:
        return "request.url: " + this.request.url();
      case 7:
        return "request.url: " + this.request.url();
      case 8:
        return "request.url: " + this.request.url();
      case 9:
        return "request.url: " + this.request.url();
      default:
        return "request.url: " + this.request.url();
    }
  }
}
