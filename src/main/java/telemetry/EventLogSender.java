/*
 * Writes one EVENT log row and its extras when run with an AppDatabase. invoke builds a copy
 * through create that holds the database as scope, then runs that copy's invokeSuspend. The row is
 * written without a stack trace, hash or extra info. Each extra is then stored as a property keyed
 * by the new row's id, and a null extras map stores only the row.
 */
package telemetry;

import app.database.AppDatabase;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend lambda that stores an event log entry and its extras. */
public final class EventLogSender extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final String tag;
  public final String method;
  public final String message;
  public final Map extras;

  public EventLogSender(String tag, String method, String message, Map extras,
    Continuation continuation) {
    super(2, continuation);
    this.tag = tag;
    this.method = method;
    this.message = message;
    this.extras = extras;
  }

  @Override
  public final Object invoke(Object database, Object continuation) {
    return ((EventLogSender) create((AppDatabase) database,
      (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object database, Continuation continuation) {
    String message = this.message;
    Map extras = this.extras;
    EventLogSender
      task =
      new EventLogSender(tag, method, message, extras, continuation);
    task.scope = database;
    return task;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    AppDatabase scope = (AppDatabase) this.scope;
    ResultKt.throwOnFailure(result);
    // The single value the writeLog query yields is read as a Number and used as logId, which ties
    // every property to this row.
    long logId = ((Number)
      scope.storageQueries.writeLog(System.currentTimeMillis(), LogType.EVENT, tag, this.method,
        message, null, null, null).executeAsOne()).longValue();
    Map extras = this.extras;
    if (extras != null) {
      for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
        String key = (String) entry.getKey();
        String value = (String) entry.getValue();
        // Entries with a null value are skipped, so {screen=main, mode=null} stores only screen.
        // Keys and values are cast to String, so any other type throws ClassCastException.
        if (value != null) {
          scope.storageQueries.insertProperty(logId, key, value);
        }
      }
      return Unit.INSTANCE;
    }
    return null;
  }
}
