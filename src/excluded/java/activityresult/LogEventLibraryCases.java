package activityresult;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import java.lang.reflect.Method;
import random.RandomHolder;
import runtime.LazyValue;
import sqlite.SQLiteCompat;

/**
 * Cases of LogEvent that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's LogEvent throws for them.
 */
final class LogEventLibraryCases {
  /**
   * Kind 0 yields a random request code; kinds 10 and 11 yield a reflected Method, or null when
   * the lookup fails.
   */
  Object run() {
    switch (kind) {
      case 0:
        // The bound plus 65536 is 2147483648 and nextInt excludes its bound. The result therefore
        // lies in 65536..2147483647, never below 65536 and never overflowing.
        int nextInt = RandomHolder.defaultInstance.getRandom().nextInt(2147418112);
        int requestCode = nextInt + 65536;
        return requestCode;
      case 10: {
        // Hidden API; null when it cannot be looked up.
        Method method = null;
        try {
          // A null parameter-type array asks for the no-argument overload.
          Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
          // The method is not public, so it must be made accessible before it can be invoked.
          declaredMethod.setAccessible(true);
          method = declaredMethod;
        } catch (Throwable ignored) {
        }
        // Still null when getDeclaredMethod or setAccessible threw, since the assignment comes
        // after both.
        return method;
      }
      case 11: {
        // Hidden API; null when it cannot be looked up.
        Method method = null;
        try {
          // Depends on the lazy getThreadSession lookup. When that is null, this result is null
          // too.
          Method value = (Method) ((LazyValue) SQLiteCompat.getThreadSessionMethod).getValue();
          if (value != null) {
            Class<?> returnType = value.getReturnType();
            if (returnType != null) {
              // The signature must match exactly: int, listener, int, CancellationSignal.
              method = returnType.getDeclaredMethod("beginTransaction",
                  int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
            }
          }
        } catch (Throwable ignored) {
        }
        return method;
      }
    }
  }
}
