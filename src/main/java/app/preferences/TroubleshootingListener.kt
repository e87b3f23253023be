package app.preferences

import android.app.Activity
import androidx.preference.Preference
import app.editor.MultiLambda as PreferenceCallback
import app.preferences.CorePreferenceFragment as SettingsFragment
import app.util.ViewUtils
import telemetry.Preferences
import telemetry.Telemetry

/**
 * The troubleshooting-mode switch of both settings screens (R8 had merged it into a5.b_2): turning it
 * on asks first (Proceed starts the hour of verbose telemetry and relaunches); turning it off ends
 * the mode and relaunches.
 */
class TroubleshootingListener(private val j: SettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, o: Any?): Boolean {
        val fragment = j as SettingsFragment
        // Returning false leaves the preference unchanged for now; the callback decides later.
        // Turning it off resets the stored long to 0, relaunches the activity, and lets the change
        // persist.
        if (o as Boolean) {
            val activity = fragment.activity
            if (activity != null) {
                ViewUtils.run { activity.showTroubleshootingDialog(PreferenceCallback(9, preference)) }
            }
            return false
        }
        val preferences = Telemetry.prefs
        Telemetry.troubleshootingMode.setValue(preferences, Preferences.properties[1], 0L)
        val activity: Activity? = fragment.activity
        if (activity != null) {
            val intent = activity.intent
            activity.finish(); activity.startActivity(intent)
        }
        return true
    }
}
