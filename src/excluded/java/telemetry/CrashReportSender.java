package telemetry;

import u0.q0_2;

/** Suspend lambda that stores an error or crash log entry. */
public final class CrashReportSender extends n9.i implements v9.p_2 {
  public Object scope;
  public final boolean fatal;
  public final String tag;
  public final String method;
  public final String message;
  public final Throwable error;

  public CrashReportSender(boolean fatal, String tag, String method, String message, Throwable error,
    l9.c_2 continuation) {
    super(2, continuation);
    this.fatal = fatal;
    this.tag = tag;
    this.method = method;
    this.message = message;
    this.error = error;
  }

  @Override
  public final Object g(Object obj, Object obj2) {
    return ((CrashReportSender) m((y8.c_2) obj,
      (l9.c_2) obj2)).p(h9.u_2.a);
  }

  @Override
  public final l9.c_2 m(Object obj, l9.c_2 continuation) {
    String message = this.message;
    Throwable error = this.error;
    CrashReportSender
      task =
      new CrashReportSender(fatal, tag, method, message, error, continuation);
    task.scope = obj;
    return task;
  }

  @Override
  public final Object p(Object obj) {
    y8.c_2 scope = (y8.c_2) this.scope;
    // The result from the previous step is checked first, so a failure there is rethrown before
    // anything is stored.
    h9.a_2.e(obj);
    y4.i queries = scope.c;
    long currentTimeMillis = System.currentTimeMillis();
    // Fatal errors are stored as crashes, everything else as plain errors.
    LogType logType = fatal ? LogType.CRASH : LogType.ERROR;
    Throwable th = error;
    String stackTraceText = h9.a_2.d(th);
    StringBuilder sb = new StringBuilder();
    // Fingerprint of the exception chain: class names and stack frames, without line numbers.
    for (; th != null; th = th.getCause()) {
      sb.append(th.getClass().getCanonicalName());
      sb.append('\n');
      StackTraceElement[] stackTrace = th.getStackTrace();
      for (StackTraceElement stackTraceElement : stackTrace) {
        sb.append(stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName());
        sb.append('\n');
      }
    }
    // Only the hash of the fingerprint is stored, as lowercase hex; equal chains give equal
    // strings.
    String hexString = Integer.toHexString(sb.toString().hashCode());
    String extraInfo = q0_2.i();
    return queries.m(currentTimeMillis, logType, tag, method, message, stackTraceText, hexString, extraInfo).f();
  }
}
