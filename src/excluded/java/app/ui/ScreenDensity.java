/*
 * Sets DEFAULT_VALUE to 0 when the class loads; the static block also reads the system display
 * density three times.
 */
package app.ui;

import android.content.res.Resources;

public abstract class ScreenDensity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float density1 = Resources.getSystem().getDisplayMetrics().density;
        float density2 = Resources.getSystem().getDisplayMetrics().density;
    }
}
