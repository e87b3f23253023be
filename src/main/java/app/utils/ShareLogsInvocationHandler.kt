package app.utils

import android.content.Intent
import app.util.Helpers
import app.util.CoreUtils

/** Shares the app's recent log lines as text (the app version entry in settings). */
object ShareLogsInvocationHandler {
    fun invoke() {
        // If logcat cannot be read, the chooser still opens, with empty text.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, CoreUtils.readLogcat() ?: "")
        // NEW_TASK is needed because the application context, not an activity, starts the chooser.
        Helpers.startActivityWithFallback(
            Helpers.appContext,
            Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
