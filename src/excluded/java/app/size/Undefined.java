/*
 * A dimension with no fixed value, shared through the single UNDEFINED instance.
 */
package app.size;

import okhttp3.internal.platform.c_2;

public final class Undefined extends c_2 {
    public static final Undefined UNDEFINED = new Undefined();

    public String toString() {
        return "Dimension.Undefined";
    }
}
