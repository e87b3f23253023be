package app.settings;

import properties.CardViewHolder;

import com.mivenia.gigatext.settings.MainSettingsFragment;

import runtime.Reflection;
import runtime.ReflectionHolder;

/**
 * Exposes the incognito preference through a delegated property.
 */
public final class IncognitoPrefHolder {

    public static final CardViewHolder[] incognitoPrefProperties;
    /**
     * Reads the shared incognitoDefault delegate, keyed by the single property descriptor below.
     */
    public final boolean isIncognito() {
        return MainSettingsFragment.incognitoDefault.getValue(this, incognitoPrefProperties[0]);
    }

    static {
        // Index 0 of incognitoPrefProperties must stay this descriptor; isIncognito reads it by
        // position.
        ReflectionHolder property = new ReflectionHolder(IncognitoPrefHolder.class, "incognitoPref", "getIncognitoPref()Z");
        Reflection.factory.getClass();
        incognitoPrefProperties = new CardViewHolder[]{property};
    }
}
