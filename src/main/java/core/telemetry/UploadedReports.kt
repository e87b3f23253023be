package core.telemetry

import app.cards.DatabaseTaskCoroutine
import app.database.AppDatabase

/** Deletes every stored log and property, once they were uploaded (DatabaseTaskCoroutine task 1). */
@Suppress("UNCHECKED_CAST")
suspend fun AppDatabase.deleteUploaded() {
    (DatabaseTaskCoroutine(2, null, 1) as suspend AppDatabase.() -> Any?)(this)
}
