package app.largetext;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Builds the large-text screen's {@link PreferencesViewModel} for one card id, whatever class is
 * asked for (the excluded PreferencesViewModelFactory under the name LargeTextSupplier uses).
 */
public final class CardViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final long cardId;

    public CardViewModelFactory(long cardId) {
        this.cardId = cardId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new PreferencesViewModel(cardId);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return create(modelClass);
    }
}
