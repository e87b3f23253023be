/*
 * Asks the CacheSource for the latest App entry, given the current one, and compares the two
 * version codes. It logs the comparison at verbose level and, if the latest is newer, shows a
 * dialog with update and what's-new buttons.
 */
package app.tasks

import app.cache.CacheSource
import app.dispatch.DialogButtonHandler
import app.dispatch.DialogClickHandler
import app.status.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mivenia.gigatext.R
import kotlinx.coroutines.CoroutineScope
import telemetry.App
import telemetry.TelemetryProvider

/** Reads the versions feed and, when it lists a newer version of this app, shows the update prompt. */
class CheckVersionTask(
    private val source: CacheSource,
    private val current: App,
    private val activity: BaseActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val latest = source.handle(current)
        // A missing version code counts as 0, so a latest entry without one is never newer. For
        // example, latest 42 against a current null gives true.
        val isPackageTooOld = (latest.versionCode ?: 0L) > (current.versionCode ?: 0L)
        TelemetryProvider.getInstance().logIfVerbose("AppUpdateDialog", "isPackageTooOld") {
            "current: ${current.versionCode}; latest: ${latest.versionCode}; isPackageTooOld: $isPackageTooOld"
        }
        // No dialog is built for a finishing activity, whose window can no longer show one.
        if (isPackageTooOld && !activity.isFinishing) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.update_available)
                .setMessage(activity.getString(R.string.update_available_message, latest.versionName))
                .setPositiveButton(R.string.update, DialogClickHandler(0, activity, latest))
                .setNegativeButton(R.string.whats_new, DialogButtonHandler(0, activity))
                .show()
        }
    }
}
