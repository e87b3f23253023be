package app.largetext;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.z0_2;

/**
 * Passes the page id to every model it builds, ignoring the requested class.
 */
public final class PreferencesViewModelFactory extends d1_2 {

    public final long pageId;

    public PreferencesViewModelFactory(long j) {
        this.pageId = j;
    }

    @Override
    public final z0_2 a(Class modelClass) {
        return new PreferencesViewModel(pageId);
    }
}
