/*
 * Wraps any object for the dynamic object-wrapper interface, passing that descriptor string to the
 * base constructor.
 */
package app.objectwrapper;

import com.google.android.gms.internal.play_billing.f_2;

public final class ObjectWrapper extends f_2 {
    public final Object wrapped;

    public ObjectWrapper(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = obj;
    }
}
