package telemetry;

import java.util.Map;
import java.util.Set;

/** Suspend lambda that stores an event log entry and its extras. */
public final class EventLogSender extends n9.i implements v9.p_2 {
  public Object scope;
  public final String tag;
  public final String method;
  public final String message;
  public final Map extras;

  public EventLogSender(String tag, String method, String message, Map map,
    l9.c_2 continuation) {
    super(2, continuation);
    this.tag = tag;
    this.method = method;
    this.message = message;
    this.extras = map;
  }

  @Override
  public final Object g(Object obj, Object obj2) {
    return ((EventLogSender) m((y8.c_2) obj,
      (l9.c_2) obj2)).p(h9.u_2.a);
  }

  @Override
  public final l9.c_2 m(Object obj, l9.c_2 continuation) {
    String message = this.message;
    Map extras = this.extras;
    EventLogSender
      task =
      new EventLogSender(tag, method, message, extras, continuation);
    task.scope = obj;
    return task;
  }

  @Override
  public final Object p(Object obj) {
    y8.c_2 scope = (y8.c_2) this.scope;
    h9.a_2.e(obj);
    // The new entry's row id comes back as a number and links each extra to this entry.
    long longValue = ((Number)
      scope.c.m(System.currentTimeMillis(), LogType.EVENT, tag, this.method,
        message, null, null, null).f()).longValue();
    Map map = this.extras;
    // A null extras map returns null rather than the unit value, though the entry is still stored.
    if (map != null) {
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        String key = (String) entry.getKey();
        String value = (String) entry.getValue();
        // Extras with a null value are skipped; the entry itself is kept.
        if (value != null) {
          scope.c.l(longValue, key, value);
        }
      }
      return h9.u_2.a;
    }
    return null;
  }
}
