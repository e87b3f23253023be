package prefs

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.util.Helpers

/** The app's default shared preferences, which the settings screens write too. */
internal fun sharedPreferences(): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(Helpers.appContext)
