package telemetry;

import android.util.Log;

import app.database.AppDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs a telemetry write (CrashReportSender or EventLogSender) on the telemetry store, off the
 * caller's thread. A failed write only goes to logcat: recording it as an error could fail again.
 */
public final class RecordErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Telemetry telemetry;
  public final Function2 sender;

  public RecordErrorTask(Telemetry telemetry, Function2 sender, Continuation continuation) {
    // Arity 2: the coroutine scope and the continuation.
    super(2, continuation);
    this.telemetry = telemetry;
    this.sender = sender;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Each call runs a fresh copy made by create, so this instance can be invoked more than once.
    return ((RecordErrorTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object scope, Continuation continuation) {
    return new RecordErrorTask(telemetry, sender, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resumption throws here, outside the try, so it is not logged as a store error.
    ResultKt.throwOnFailure(result);
    try {
      // Reading telemetry.database here opens it on first use. An error while opening is caught
      // below as well.
      return sender.invoke((AppDatabase) telemetry.database.getValue(), this);
    } catch (Throwable e) {
      Log.e("Telemetry", "store: " + Log.getStackTraceString(e));
      // The failure is swallowed, and the caller sees normal completion.
      return Unit.INSTANCE;
    }
  }
}
