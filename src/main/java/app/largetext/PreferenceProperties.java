/*
 * Provides the Kotlin property references that the preference keys in PreferencesViewModel take as
 * their property argument.
 */
package app.largetext;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PreferenceProperties {

    /**
     * Index 0 is the orientation reference and index 1 the brightness reference; readers pick them
     * by these positions.
     */
    public static final KProperty[] properties;

    static {
        PropertyReference1Impl orientationRef = new PropertyReference1Impl(PreferenceProperties.class, "orientationPref", "getOrientationPref()Ljava/lang/String;", 0);
        Reflection.property1(orientationRef);
        properties = new KProperty[]{orientationRef, new PropertyReference1Impl(PreferenceProperties.class, "brightnessPref", "getBrightnessPref()Ljava/lang/String;", 0)};
    }
}
