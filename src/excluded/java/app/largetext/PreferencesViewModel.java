package app.largetext;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.z0_2;

import com.mivenia.gigatext.R;

import app.cards.CardLookup;
import app.cards.CardsRepository;
import app.cards.ServiceFactory;

import core.SyncLazy;

import coroutines.Launcher;

import di.Injector;

import java.util.LinkedHashMap;

import prefs.PrefKey;

import reflection.CardViewHolder;

import res.ResourceProvider;

import runtime.Checks;
import runtime.ClassRefs;

import utils.Utils;

public final class PreferencesViewModel extends z0_2 {

    public final h0_2 state;

    public final h0_2 loaded;

    public final h0_2 orientation;
    public final h0_2 brightness;

    public static final PreferenceProperties properties = new PreferenceProperties();
    public static final String[] orientationValues;
    public static final PrefKey orientationPref;
    public static final String[] brightnessValues;
    public static final PrefKey brightnessPref;

    static {
        // Runs at class load, so the injector must already provide ResourceProvider.
        String[] orientationEntries = ((ResourceProvider) Injector.get().resolve(ClassRefs.of(
                ResourceProvider.class)))
                .resources.getStringArray(R.array.orientation_entry_values);
        Checks.checkValue(orientationEntries, "getStringArray(...)");
        orientationValues = orientationEntries;
        // The orientation key has no default factory, unlike brightness.
        orientationPref = new PrefKey(
                Utils.resourceString(R.string.pref_orientation), null, 1);
        String[] brightnessEntries = ((ResourceProvider) Injector.get().resolve(ClassRefs.of(
                ResourceProvider.class)))
                .resources.getStringArray(R.array.brightness_entry_values);
        Checks.checkValue(brightnessEntries, "getStringArray(...)");
        brightnessValues = brightnessEntries;
        brightnessPref = new PrefKey(
                Utils.resourceString(R.string.pref_brightness), new ServiceFactory(26), 1);
    }

    /**
     * j is the card id; -1 selects the repository's default card instead of a lookup.
     */
    public PreferencesViewModel(long j) {
        CardsRepository repository = (CardsRepository) new SyncLazy(
                new ServiceFactory(25
                )).getValue();
        LinkedHashMap liveData = repository.liveData;
        // One h0_2 per card id is cached in the repository, so view models for the same id share
        // state.
        if (!liveData.containsKey(j)) {
            liveData.put(j, new h0_2());
        }
        Object cached = liveData.get(j);
        Checks.checkNonNull(cached);
        h0_2 cardState = (h0_2) cached;
        if (j == -1L) {
            // The default card is set directly; other ids are filled asynchronously by CardLookup.
            okhttp3.internal.platform.c_2.A(cardState, repository.defaultCard);
        } else {
            Launcher.launch(repository.scope, null, null, new CardLookup(cardState, repository, j, null), 3);
        }
        this.state = cardState;
        this.loaded = new h0_2();

        this.orientation = new h0_2();
        this.brightness = new h0_2();
        this.loaded.j(Boolean.TRUE);
        PrefKey prefKey = orientationPref;
        PreferenceProperties preferenceProperties = properties;
        CardViewHolder[] propertyRefs = PreferenceProperties.properties;
        String orientationValue = prefKey.read(preferenceProperties, propertyRefs[0]);
        // The first three entry values map to -1, 1 and 8 in order; an unmatched value leaves
        // orientation unset.
        if (Checks.equal(orientationValue, orientationValues[0])) {

            this.orientation.j(-1);
        } else {
            if (Checks.equal(orientationValue, orientationValues[1])) {

                this.orientation.j(1);
            } else {
                if (Checks.equal(orientationValue, orientationValues[2])) {

                    this.orientation.j(8);
                }
            }
        }
        PrefKey prefKey2 = brightnessPref;
        PreferenceProperties preferenceProperties2 = properties;
        String brightnessValue = prefKey2.read(preferenceProperties2, propertyRefs[1]);
        // Entry 0 and unmatched values leave brightness unset; only entry 1 sets it to true.
        if (!Checks.equal(brightnessValue, brightnessValues[0])) {
            if (Checks.equal(brightnessValue, brightnessValues[1])) {

                this.brightness.j(Boolean.TRUE);
            }
        }
    }

}
