package app.preferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.Helpers
import telemetry.TelemetryProvider

/** The settings screens' links out of the app. */
object Chrome {
    /** Opens the mail app with the feedback report (and records the feedback, see Telemetry.feedbackIntent). */
    fun sendFeedback(context: Context) {
        // Uses the shared telemetry instance, not one passed in.
        Helpers.startActivityWithFallback(context, TelemetryProvider.getInstance().feedbackIntent())
    }

    /** Opens the app's store page, or its web page when no store app is installed. */
    fun rateThisApp(context: Context) {
        // The intent's data is the market URI. The web address travels only as an extra, for the
        // fallback.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .putExtra("browser_fallback_url", "https://play.google.com/store/apps/details?id=" + context.packageName)
        Helpers.startActivityWithFallback(context, intent)
    }
}
