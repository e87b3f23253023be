package prompts;

import app.largetext.PreferencesViewModel;

/**
 * The brightness setting's values under the name ServiceFactory(26) reads: ENTRIES[0] ("default",
 * leave the window brightness alone) is the setting's default. The array is
 * {@link PreferencesViewModel#brightnessValues}.
 */
public final class PromptKeys {
    public static final String[] ENTRIES = PreferencesViewModel.brightnessValues;

    private PromptKeys() {
    }
}
