package tasks

import app.database.AppDatabase
import app.util.ViewUtils.Companion.querySafely

/** Runs [block] on the telemetry database ([database] is Telemetry.database's value) on IO, logging failures. */
suspend fun runLogged(database: Any?, tag: String, method: String, block: suspend (AppDatabase) -> Unit) {
    (database as AppDatabase).querySafely(tag, method) { block(this) }
}
