package app.cards;

/**
 * properties[0] is the background color and properties[1] is the text color. The getters depend on
 * this order when reading the preferences held in CardRepository.
 */
public final class ThemePreferences {
    public static final reflect.PropertyRef[] properties;

    static {
        lang.PropertyReference backgroundColor = new lang.PropertyReference(ThemePreferences.class, "lastUsedBackgroundColor", "getLastUsedBackgroundColor()Ljava/lang/String;");
        properties = new reflect.PropertyRef[]{backgroundColor, new lang.PropertyReference(ThemePreferences.class, "lastUsedTextColor", "getLastUsedTextColor()Ljava/lang/String;")};
    }

    public final String getLastUsedBackgroundColor() {
        return CardRepository.backgroundColorPref.getValue(this, properties[0]);
    }

    public final String getLastUsedTextColor() {
        return CardRepository.textColorPref.getValue(this, properties[1]);
    }
}
