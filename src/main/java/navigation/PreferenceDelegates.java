/*
 * At class load, builds a one-element array of property references describing keepLineBreaksPref,
 * whose getter signature returns a boolean.
 */
package navigation;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PreferenceDelegates {
    public static final KProperty[] $$delegatedProperties;

    static {
        MutablePropertyReference1Impl keepLineBreaksProperty = new MutablePropertyReference1Impl(PreferenceDelegates.class, "keepLineBreaksPref", "getKeepLineBreaksPref()Z", 0);
        $$delegatedProperties = new KProperty[]{keepLineBreaksProperty};
    }
}
