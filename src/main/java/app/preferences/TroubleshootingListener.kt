package app.preferences

import android.app.Activity
import androidx.preference.Preference
import app.editor.MultiLambda
import app.util.ViewUtils
import telemetry.Preferences
import telemetry.Telemetry

/**
 * The troubleshooting-mode switch of both settings screens: turning it
 * on asks first (Proceed starts the hour of verbose telemetry and relaunches); turning it off ends
 * the mode and relaunches.
 */
class TroubleshootingListener(private val fragment: CorePreferenceFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Returning false leaves the preference unchanged for now; the callback decides later.
        // Turning it off resets the stored long to 0, relaunches the activity, and lets the change
        // persist.
        if (newValue as Boolean) {
            // If the fragment is detached, no dialog appears and the switch stays off.
            val activity = fragment.activity
            if (activity != null) {
                // The dialog's answer goes to MultiLambda kind 9 with this preference.
                ViewUtils.run { activity.showTroubleshootingDialog(MultiLambda(9, preference)) }
            }
            return false
        }
        val preferences = Telemetry.prefs
        // 0 clears the recorded restart time.
        Telemetry.troubleshootingMode.setValue(preferences, Preferences.properties[1], 0L)
        val activity: Activity? = fragment.activity
        if (activity != null) {
            // The intent is read before finish(), so the relaunch repeats the current screen.
            val intent = activity.intent
            activity.finish(); activity.startActivity(intent)
        }
        // Returning true lets the off state be stored.
        return true
    }
}
