package routing

import android.app.Activity
import app.dispatch.DialogClickHandler
import app.util.Helpers
import telemetry.TelemetryProvider

/**
 * In-app link handlers (ServiceFactory(10)): 13 "/send-feedback" opens the feedback e-mail,
 * 14 "/troubleshooting-mode" switches troubleshooting mode on and restarts the screen
 * (DialogClickHandler 5, as the settings dialog does).
 */
class SupportLinkHandler(@JvmField val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // Only 13 sends feedback. Any other kind switches troubleshooting mode on, passing no
        // dialog and this activity.
        when (kind) {
            13 -> Helpers.startActivityWithFallback(activity, TelemetryProvider.getInstance().feedbackIntent())
            else -> DialogClickHandler(5, null, activity).onClick(null, 0)
        }
    }
}
