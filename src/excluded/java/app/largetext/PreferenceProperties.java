package app.largetext;

import reflection.CardViewHolder;

import runtime.ClassRefs;
import runtime.PropertyRef;

public final class PreferenceProperties {

    /**
     * Index 0 is the orientation property and index 1 brightness; PreferencesViewModel reads them
     * by those positions.
     */
    public static final CardViewHolder[] properties;

    static {
        PropertyRef orientationRef = new PropertyRef(PreferenceProperties.class, "orientationPref", "getOrientationPref()Ljava/lang/String;");
        ClassRefs.factory.getClass();
        properties = new CardViewHolder[]{orientationRef, new PropertyRef(PreferenceProperties.class, "brightnessPref", "getBrightnessPref()Ljava/lang/String;")};
    }
}
