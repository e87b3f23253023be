/*
 * Reads the incognito preference through MainSettingsFragment.incognitoDefault, a property
 * delegate. It passes this holder and a KProperty that describes incognitoPref.
 */
package app.settings;

import kotlin.reflect.KProperty;

import com.mivenia.gigatext.settings.MainSettingsFragment;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Exposes the incognito preference through a delegated property.
 */
public final class IncognitoPrefHolder {

    public static final KProperty[] incognitoPrefProperties;
    public final boolean isIncognito() {
        // The delegate lookup needs both the owning object and the property metadata, which comes
        // from the static array.
        return MainSettingsFragment.incognitoDefault.getValue(this, incognitoPrefProperties[0]);
    }

    /** The incognito preference's key (pref_incognito). */
    public final String getKey() {
        return MainSettingsFragment.incognitoDefault.getKey();
    }

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(IncognitoPrefHolder.class, "incognitoPref", "getIncognitoPref()Z", 0);
        // Registers the property reference with Kotlin's Reflection before storing it in the
        // array.
        Reflection.property1(property);
        incognitoPrefProperties = new KProperty[]{property};
    }
}
