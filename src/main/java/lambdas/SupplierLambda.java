package lambdas;

import activityresult.LogEvent;

import kotlin.jvm.functions.Function0;

/** The Function0 bodies LogEvent holds under the same kinds (24 the cards repository, 27/28 the editor's media paywall logs); delegates to LogEvent. */
public final class SupplierLambda implements Function0 {
  public final int kind;

  public SupplierLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    // Builds a fresh LogEvent on each call, so nothing is cached between calls.
    return new LogEvent(kind).invoke();
  }
}
