package deeplinks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's in-app links: path to handler (a Function1 given the current activity), in the order
 * they were added. ServiceFactory(10) fills it; app.debug.DebugRoutes is the debug screen's table.
 */
public final class RouteTable {
  /**
   * A raw map: each value must be a Function1 taking an Activity, or open throws
   * ClassCastException.
   */
  public final Map routes = new LinkedHashMap<>();

  /** Runs the handler of {@code path} in {@code activity}; false when no route has that path. */
  public boolean open(String path, android.app.Activity activity) {
    Object handler = routes.get(path);
    // An unknown path runs nothing.
    if (handler == null) {
      return false;
    }
    ((kotlin.jvm.functions.Function1) handler).invoke(activity);
    return true;
  }
}
