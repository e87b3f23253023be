package app.largetext;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

/**
 * Passes the card id to every model it builds, ignoring the requested class.
 */
public final class CardViewModelFactory implements ViewModelProvider.Factory {

    public final long cardId;

    public CardViewModelFactory(long cardId) {
        this.cardId = cardId;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Each call builds a new model with the same id, whatever class was requested.
        return new PreferencesViewModel(cardId);
    }
}
