/*
 * A Handler subclass whose three constructors bind it to the supplied looper, with or without a
 * message callback.
 */
package app.telemetry;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, int kind) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
