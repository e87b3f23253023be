/*
 * Exposes one card and two display preferences as LiveData for the large-text screen. A static
 * block loads the orientation and brightness value arrays from resources and builds their
 * preference keys once, when the class loads. Each constructor then takes the shared card LiveData
 * from the repository and fills it either directly or through a coroutine lookup. It also
 * translates the stored preference strings into an activity orientation constant and a brightness
 * flag.
 */
package app.largetext;

import android.content.pm.ActivityInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mivenia.gigatext.R;

import app.cards.CardLookup;
import app.cards.CardsRepository;
import app.cards.ServiceFactory;

import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.services.ServiceLocator;

import java.util.Map;

import prefs.PrefKey;

import kotlin.reflect.KProperty;

import res.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;

public final class PreferencesViewModel extends ViewModel {

    public final MutableLiveData card;

    public final MutableLiveData buttonsVisible;

    public final MutableLiveData orientation;
    public final MutableLiveData brightness;

    public static final PreferenceProperties properties = new PreferenceProperties();
    public static final String[] orientationValues;
    public static final PrefKey orientationPref;
    public static final String[] brightnessValues;
    public static final PrefKey brightnessPref;

    static {
        // Resources come from the service locator, so it must be able to provide a
        // ResourceProvider before this class is first used.
        String[] orientationEntries = ((ResourceProvider) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(
                ResourceProvider.class)))
                .resources.getStringArray(R.array.orientation_entry_values);
        Intrinsics.checkNotNullExpressionValue(orientationEntries, "getStringArray(...)");
        // Entry order matters: the constructor maps index 0 to unspecified, 1 to portrait and 2 to
        // reverse landscape.
        orientationValues = orientationEntries;
        orientationPref = new PrefKey(
                ResourceProvider.resolveString(R.string.pref_orientation), null, 1);
        String[] brightnessEntries = ((ResourceProvider) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(
                ResourceProvider.class)))
                .resources.getStringArray(R.array.brightness_entry_values);
        Intrinsics.checkNotNullExpressionValue(brightnessEntries, "getStringArray(...)");
        // Index 0 leaves brightness unset and index 1 sets it to true.
        brightnessValues = brightnessEntries;
        brightnessPref = new PrefKey(
                ResourceProvider.resolveString(R.string.pref_brightness), new ServiceFactory(26), 1);
    }

    /**
     * -1 as the card id selects the repository's default card instead of a lookup.
     */
    public PreferencesViewModel(long cardId) {
        // The lazy is created and read at once, so the repository is resolved on every constructor
        // call.
        CardsRepository repository = (CardsRepository) LazyKt.lazy(
                new ServiceFactory(25
                )).getValue();
        Map liveData = repository.getCardLiveDataById();
        // One MutableLiveData per card id is cached in the repository, so view models for the same id share
        // state.
        if (!liveData.containsKey(cardId)) {
            liveData.put(cardId, new MutableLiveData());
        }
        Object cached = liveData.get(cardId);
        Intrinsics.checkNotNull(cached);
        MutableLiveData cardState = (MutableLiveData) cached;
        if (cardId == -1L) {
            // The default card is set synchronously, while other ids are filled later by
            // CardLookup on the repository's scope; until then the LiveData keeps whatever it
            // already held, which is null for a new entry.
            cardState.setValue(repository.getCurrentCard());
        } else {
            BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CardLookup(cardState, repository, cardId).invoke(continuation));
        }
        this.card = cardState;
        this.buttonsVisible = new MutableLiveData();

        this.orientation = new MutableLiveData();
        this.brightness = new MutableLiveData();
        // Buttons start visible for every new view model.
        this.buttonsVisible.setValue(Boolean.TRUE);
        PrefKey prefKey = orientationPref;
        PreferenceProperties preferenceProperties = properties;
        KProperty[] propertyRefs = PreferenceProperties.properties;
        // Reads the stored orientation string through the key, using the orientation property
        // reference.
        String orientationValue = prefKey.getValue(preferenceProperties, propertyRefs[0]);
        // A value matching none of the three entries leaves orientation unset; for example, the
        // third entry yields REVERSE_LANDSCAPE, not plain landscape.
        if (Intrinsics.areEqual(orientationValue, orientationValues[0])) {

            this.orientation.setValue(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            if (Intrinsics.areEqual(orientationValue, orientationValues[1])) {

                this.orientation.setValue(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                if (Intrinsics.areEqual(orientationValue, orientationValues[2])) {

                    this.orientation.setValue(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        }
        PrefKey prefKey2 = brightnessPref;
        PreferenceProperties preferenceProperties2 = properties;
        String brightnessValue = prefKey2.getValue(preferenceProperties2, propertyRefs[1]);
        // Brightness is only set, to true, when the stored value equals the second entry; the
        // first entry or any other value leaves it unset.
        if (!Intrinsics.areEqual(brightnessValue, brightnessValues[0])) {
            if (Intrinsics.areEqual(brightnessValue, brightnessValues[1])) {

                this.brightness.setValue(Boolean.TRUE);
            }
        }
    }

}
