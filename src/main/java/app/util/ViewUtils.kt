/*
 * Extension helpers for running database work off the main thread with failures recorded, and for
 * showing a troubleshooting confirmation dialog.
 */
package app.util

import android.app.Activity
import android.database.sqlite.SQLiteException
import app.dispatch.DialogButtonHandler
import app.dispatch.DialogClickHandler
import app.editor.MultiLambda
import com.mivenia.gigatext.R
import app.database.AppDatabase
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import telemetry.TelemetryProvider

abstract class ViewUtils {
	companion object {
		/** Runs [block] on the IO dispatcher; any failure is recorded and yields null. */
		suspend fun <T> AppDatabase.querySafely(
            tag: String,
            method: String,
            block: suspend AppDatabase.() -> T,
        ): T? {
			return try {
				// This is logged before switching to the IO dispatcher, and the method name is
				// passed as a lambda.
				TelemetryProvider.instance().logIfVerbose(tag, "safeQuery") { method }
				withContext(Dispatchers.IO) {
                    block()
                }
			} catch (e: SQLiteException) {
				TelemetryProvider.getInstance().recordError(tag, method, e, false, null)
				null
			} catch (e: CancellationException) {
				throw e
			} catch (e: Throwable) {
				TelemetryProvider.getInstance().recordError(tag, method, e, false, null)
				null
			}
		}

		/**
		 * Both buttons share the callback; the positive handler also gets the activity.
		 */
		fun Activity.showTroubleshootingDialog(callback: MultiLambda) {
			MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.troubleshooting_mode)
                setMessage(R.string.troubleshooting_mode_warning)
                setPositiveButton(R.string.proceed, DialogClickHandler(5, callback, this@showTroubleshootingDialog)
                ); setNegativeButton(R.string.cancel, DialogButtonHandler(4, callback)); show()
            }
		}
	}
}
