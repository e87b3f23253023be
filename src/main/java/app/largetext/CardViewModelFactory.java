package app.largetext;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

/**
 * Passes the page id to every model it builds, ignoring the requested class.
 */
public final class CardViewModelFactory implements ViewModelProvider.Factory {

    public final long pageId;

    public CardViewModelFactory(long j) {
        this.pageId = j;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return new PreferencesViewModel(pageId);
    }
}
