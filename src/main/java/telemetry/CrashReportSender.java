/*
 * Stores one crash or error row when run with an AppDatabase. invoke builds a fresh copy through
 * create, with the database as scope, and runs the copy's invokeSuspend. That step writes the
 * current time, CRASH or ERROR as chosen by fatal, the tag, method and message, the full stack
 * trace text, a hex fingerprint of the exception chain and the text from CoreUtils.readLogcat. It
 * returns the query's single result.
 */
package telemetry;

import app.database.AppDatabase;
import app.telemetry.TelemetryQueries;
import app.util.CoreUtils;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend lambda that stores an error or crash log entry. */
public final class CrashReportSender extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final boolean fatal;
  public final String tag;
  public final String method;
  public final String message;
  public final Throwable error;

  public CrashReportSender(boolean fatal, String tag, String method, String message, Throwable error,
    Continuation continuation) {
    super(2, continuation);
    this.fatal = fatal;
    this.tag = tag;
    this.method = method;
    this.message = message;
    this.error = error;
  }

  @Override
  public final Object invoke(Object database, Object continuation) {
    return ((CrashReportSender) create((AppDatabase) database,
      (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object database, Continuation continuation) {
    String message = this.message;
    Throwable error = this.error;
    CrashReportSender
      task =
      new CrashReportSender(fatal, tag, method, message, error, continuation);
    // invokeSuspend reads scope from the copy, so it must be set before the copy runs. The
    // instance that invoke is called on keeps a null scope.
    task.scope = database;
    return task;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    AppDatabase scope = (AppDatabase) this.scope;
    // Rethrows if the resume value is a failed Result; invoke always passes Unit.
    ResultKt.throwOnFailure(result);
    TelemetryQueries queries = scope.storageQueries;
    long currentTimeMillis = System.currentTimeMillis();
    LogType logType = fatal ? LogType.CRASH : LogType.ERROR;
    Throwable cause = error;
    String stackTraceText = ExceptionsKt.stackTraceToString(cause);
    StringBuilder sb = new StringBuilder();
    // Fingerprint of the exception chain: class names and stack frames, without line numbers.
    for (; cause != null; cause = cause.getCause()) {
      sb.append(cause.getClass().getCanonicalName());
      sb.append('\n');
      StackTraceElement[] stackTrace = cause.getStackTrace();
      for (StackTraceElement stackTraceElement : stackTrace) {
        sb.append(stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName());
        sb.append('\n');
      }
    }
    // Prints String.hashCode as unsigned hex: -1 gives ffffffff and 255 gives ff, so the id has 1
    // to 8 digits. The same sequence of classes and methods always yields the same id, even after
    // line numbers shift.
    String hexString = Integer.toHexString(sb.toString().hashCode());
    String extraInfo = CoreUtils.readLogcat();
    return queries.writeLog(currentTimeMillis, logType, tag, method, message, stackTraceText, hexString, extraInfo).executeAsOne();
  }
}
