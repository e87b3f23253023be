/*
 * Static precondition helpers: a looper-thread check and two null checks that throw, plus a
 * null-tolerant equality test. The static fields a, b and c are not read by these methods.
 */
package parcel;

import android.os.Handler;
import android.os.Looper;

public abstract class n_2 {
    public static final Object a = new Object();
    public static boolean b;
    public static int c;

    /** Throws unless the caller runs on the handler's looper thread. */
    public static void a(Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            // A thread without a looper is reported by a fixed label, so building the message
            // never calls getThread on null.
            String currentLooperName =
                    looper != null ? looper.getThread().getName() : "null current looper";
            String expectedLooperName = handler.getLooper().getThread().getName();
            // The 36 covers the fixed text; e.g. expected main and current worker gives a capacity
            // of 36+4+6 = 46 characters.
            throw new IllegalStateException(
                    new StringBuilder(
                            36 + String.valueOf(expectedLooperName).length() + String.valueOf(currentLooperName).length())
                            .append("Must be called on ")
                            .append(expectedLooperName)
                            .append(" thread, but got ")
                            .append(currentLooperName)
                            .append(".")
                            .toString());
        }
    }

    /**
     * Throws only on null, with a fixed message; any other object passes.
     */
    public static void b(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Throws a NullPointerException with the given message if the reference is null.
     */
    public static void c(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * Null-tolerant equality of two values.
     */
    public static boolean d(Object a, Object b) {
        // Reference identity covers two nulls; otherwise equals decides, so d(null, x) is false
        // for any non-null x.
        return a == b || (a != null && a.equals(b));
    }

}
