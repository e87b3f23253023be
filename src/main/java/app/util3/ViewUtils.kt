package app.util3

import android.database.sqlite.SQLiteException
import app.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telemetry.TelemetryProvider

abstract class ViewUtils {
	companion object {
		/** Runs [block] on the IO dispatcher; any failure is recorded and yields null. */
		suspend fun <T> AppDatabase.querySafely(
            tag: String,
            msg: String,
            block: suspend AppDatabase.() -> T,
        ): T? {
			return try {
				// Logging runs on the caller's dispatcher, before the switch to IO.
				TelemetryProvider.instance().logIfVerbose(tag, "safeQuery") { msg }
				withContext(Dispatchers.IO) {
                    block()
                }
			} catch (outcome: SQLiteException) {
				TelemetryProvider.getInstance().recordError(tag, msg, outcome, false, null)
				null
			} catch (outcome: Throwable) {
				TelemetryProvider.getInstance().recordError(tag, msg, outcome, false, null)
				null
			}
		}

	}
}
