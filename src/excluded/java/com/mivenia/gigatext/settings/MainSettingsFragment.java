package com.mivenia.gigatext.settings;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import c6.PrefDefault;

import com.mivenia.gigatext.R;

import core.preferences.ListPreference;

import h9.Pair;

import i7.CloseableUtils;

import i9.MapsKt;

import app.util2.AppUtils;

import app.preferences.CorePreferenceFragment;

import u1.PreferenceManager;

import w9.Intrinsics;

import app.settings.IncognitoPrefHolder;
import app.settings.MainSettingsClickAction;
import app.settings.SettingChangeListener;

public final class MainSettingsFragment extends CorePreferenceFragment {
    public static final IncognitoPrefHolder defaultListener = new IncognitoPrefHolder();
    /**
     * The incognito setting defaults to off. Its key is resolved once, when the class loads.
     */
    public static final PrefDefault incognitoDefault = new PrefDefault(CloseableUtils.resolveString(R.string.pref_incognito), false);

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(rootKey, R.xml.settings_main);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CorePreferenceFragment.applyMaxWidth(this);
        RecyclerView listView = this.listView;
        Intrinsics.checkNotNullExpressionValue(listView, "getListView(...)");
        AppUtils.applyInitialPadding(listView);
        // Each key comes from the string resource the settings XML uses, so lookups match the
        // declared preferences.
        String incognitoPrefKey = CloseableUtils.resolveString(R.string.pref_incognito);
        PreferenceManager preferenceManager = this.mPreferenceManager;
        PreferenceGroup preferenceScreen = preferenceManager != null ? preferenceManager.mPreferenceScreen : null;
        // findPreference gives null when there is no screen or no such key. Then no listener is
        // attached and the preference keeps its default behaviour.
        Preference preference = preferenceScreen != null ? preferenceScreen.findPreference(incognitoPrefKey) : null;
        // Casting null succeeds. A preference of another type under this key throws
        // ClassCastException.
        SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat) preference;
        if (switchPreference != null) {
            // Listener index 0 handles incognito, 1 orientation and 2 brightness.
            switchPreference.onChangeListener = new SettingChangeListener(this, 0);
        }
        String orientationPrefKey = CloseableUtils.resolveString(R.string.pref_orientation);
        PreferenceManager preferenceManager2 = this.mPreferenceManager;
        PreferenceGroup preferenceScreen2 = preferenceManager2 != null ? preferenceManager2.mPreferenceScreen : null;
        Preference preference2 = preferenceScreen2 != null ? preferenceScreen2.findPreference(orientationPrefKey) : null;
        ListPreference listPreference = (ListPreference) preference2;
        if (listPreference != null) {
            listPreference.onChangeListener = new SettingChangeListener(this, 1);
        }
        String brightnessPrefKey = CloseableUtils.resolveString(R.string.pref_brightness);
        PreferenceManager preferenceManager3 = this.mPreferenceManager;
        PreferenceGroup preferenceScreen3 = preferenceManager3 != null ? preferenceManager3.mPreferenceScreen : null;
        Preference preference3 = preferenceScreen3 != null ? preferenceScreen3.findPreference(brightnessPrefKey) : null;
        ListPreference listPreference2 = (ListPreference) preference3;
        if (listPreference2 != null) {
            listPreference2.onChangeListener = new SettingChangeListener(this, 2);
        }
        String key = getString(R.string.about);
        Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
        // Tapping the About entry runs MainSettingsClickAction 0. putAll keeps any actions the
        // base class already registered.
        actions.putAll(MapsKt.mapOf(new Pair(key, new MainSettingsClickAction(this, 0))));
    }
}
