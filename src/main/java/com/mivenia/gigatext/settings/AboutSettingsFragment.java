/*
 * Shows the about settings screen from the settings_about XML, limits its width and pads its list
 * for window insets. It then adds a click action for the debug UI preference to the inherited
 * actions map.
 */
package com.mivenia.gigatext.settings;

import app.cards.work.ClickAction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.gigatext.R;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.util.AppUtils;

import app.preferences.CorePreferenceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AboutSettingsFragment extends CorePreferenceFragment {
    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_about, rootKey);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CorePreferenceFragment.applyMaxWidth(this);
        RecyclerView listView = getListView();
        Intrinsics.checkNotNullExpressionValue(listView, "getListView(...)");
        AppUtils.applyPaddingInsets(listView);
        String key = getString(R.string.pref_debug_ui);
        Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
        // The key is resolved from resources at view creation. putAll replaces any action already
        // stored under the same key.
        actions.putAll(MapsKt.mapOf(new Pair(key, new ClickAction(26, this))));
    }
}
