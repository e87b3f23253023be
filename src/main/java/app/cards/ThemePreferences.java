package app.cards;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * properties[0] is the background color and properties[1] is the text color. The getters depend on
 * this order when reading the preferences held in CardsRepository.
 */
public final class ThemePreferences {
    public static final KProperty[] properties;

    static {
        PropertyReference1Impl backgroundColor = new PropertyReference1Impl(ThemePreferences.class, "lastUsedBackgroundColor", "getLastUsedBackgroundColor()Ljava/lang/String;", 0);
        properties = new KProperty[]{backgroundColor, new PropertyReference1Impl(ThemePreferences.class, "lastUsedTextColor", "getLastUsedTextColor()Ljava/lang/String;", 0)};
    }

    public final String getLastUsedBackgroundColor() {
        return CardsRepository.backgroundColorPref.getValue(this, properties[0]);
    }

    public final String getLastUsedTextColor() {
        return CardsRepository.textColorPref.getValue(this, properties[1]);
    }
}
