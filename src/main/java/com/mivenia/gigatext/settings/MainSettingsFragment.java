/*
 * Shows the main settings screen from the settings_main XML, limits its width and pads its list
 * for insets. It attaches change listeners to the incognito switch and to the orientation and
 * brightness lists, and adds a click action for the about entry to the inherited actions map. Each
 * lookup goes through the preference manager and screen, and any null along the way skips that
 * listener without error.
 */
package com.mivenia.gigatext.settings;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import prefs.PrefDefault;

import com.mivenia.gigatext.R;

import core.preferences.ListPreference;

import kotlin.Pair;

import res.ResourceProvider;

import kotlin.collections.MapsKt;

import app.util.AppUtils;

import app.preferences.CorePreferenceFragment;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import app.settings.IncognitoPrefHolder;
import app.settings.MainSettingsClickAction;
import app.settings.SettingChangeListener;

public final class MainSettingsFragment extends CorePreferenceFragment {
    public static final IncognitoPrefHolder defaultListener = new IncognitoPrefHolder();
    /**
     * Pairs the incognito preference key with a default of false. The key is resolved once, when
     * the class is initialised.
     */
    public static final PrefDefault incognitoDefault = new PrefDefault(ResourceProvider.resolveString(R.string.pref_incognito), false);

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_main, rootKey);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CorePreferenceFragment.applyMaxWidth(this);
        RecyclerView listView = getListView();
        Intrinsics.checkNotNullExpressionValue(listView, "getListView(...)");
        AppUtils.applyPaddingInsets(listView);
        String incognitoPrefKey = ResourceProvider.resolveString(R.string.pref_incognito);
        PreferenceManager preferenceManager = getPreferenceManager();
        // Every step of this lookup may yield null. When it does, the switch stays without a
        // listener and the screen still opens.
        PreferenceGroup preferenceScreen = preferenceManager != null ? preferenceManager.getPreferenceScreen() : null;
        Preference incognitoPreference = preferenceScreen != null ? preferenceScreen.findPreference(incognitoPrefKey) : null;
        // The cast succeeds on null but throws ClassCastException if the key names a preference of
        // another type.
        SwitchPreferenceCompat incognitoSwitch = (SwitchPreferenceCompat) incognitoPreference;
        if (incognitoSwitch != null) {
            // Modes 0, 1 and 2 of SettingChangeListener serve incognito, orientation and
            // brightness in that order.
            incognitoSwitch.setOnPreferenceChangeListener(new SettingChangeListener(this, 0));
        }
        String orientationPrefKey = ResourceProvider.resolveString(R.string.pref_orientation);
        PreferenceManager preferenceManager2 = getPreferenceManager();
        PreferenceGroup preferenceScreen2 = preferenceManager2 != null ? preferenceManager2.getPreferenceScreen() : null;
        Preference orientationPreference = preferenceScreen2 != null ? preferenceScreen2.findPreference(orientationPrefKey) : null;
        // As with the switch, this cast assumes the key is declared as this ListPreference type in
        // the XML.
        ListPreference orientationList = (ListPreference) orientationPreference;
        if (orientationList != null) {
            orientationList.setOnPreferenceChangeListener(new SettingChangeListener(this, 1));
        }
        String brightnessPrefKey = ResourceProvider.resolveString(R.string.pref_brightness);
        PreferenceManager preferenceManager3 = getPreferenceManager();
        PreferenceGroup preferenceScreen3 = preferenceManager3 != null ? preferenceManager3.getPreferenceScreen() : null;
        Preference brightnessPreference = preferenceScreen3 != null ? preferenceScreen3.findPreference(brightnessPrefKey) : null;
        ListPreference brightnessList = (ListPreference) brightnessPreference;
        if (brightnessList != null) {
            brightnessList.setOnPreferenceChangeListener(new SettingChangeListener(this, 2));
        }
        String key = getString(R.string.about);
        Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
        // The about entry is matched by its title string resource used as the key. putAll replaces
        // any action already stored under that key.
        actions.putAll(MapsKt.mapOf(new Pair(key, new MainSettingsClickAction(this, 0))));
    }
}
