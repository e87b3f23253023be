/*
 * Builds the app's database object from a SQLDelight driver and defines the schema, version 1,
 * that creates its three tables. AppDatabase hands a TelemetryQueries to its TelemetryStore parent
 * and exposes a card query object and a telemetry query object. DatabaseSchema.create runs the
 * CREATE TABLE statements one after another on the same driver.
 */
package app.database

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.telemetry.TelemetryAdapters
import app.reports.TelemetryStore
import app.telemetry.TelemetryQueries

/** The app's database, gigatext.db, as SQLDelight generates it from Card.sq and Telemetry.sq. */
class AppDatabase(driver: SqlDriver) : TelemetryStore(TelemetryQueries(driver, TelemetryAdapters())) {
    @JvmField val cardQueries = DatabaseQuery(driver)
    /**
     * Exposes the inherited dao under the storage name.
     */
    @JvmField val storageQueries: TelemetryQueries = dao
}

object DatabaseSchema : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * At version 1, migrate does nothing: any call returns without changing tables or running the
     * AfterVersion callbacks.
     */
    override val version: Long = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // The 0 is the parameter count, since these statements bind no values.
        driver.execute(
            null,
            """
            |CREATE TABLE Card (
            |    _id INTEGER NOT NULL PRIMARY KEY,
            |    displayOrder INTEGER,
            |    text TEXT,
            |    mediaFile TEXT,
            |    mediaType TEXT,
            |    textColor TEXT,
            |    backgroundColor TEXT,
            |    shadowRadius INTEGER,
            |    name TEXT
            |)
            """.trimMargin(),
            0,
        )
        driver.execute(
            null,
            """
            |CREATE TABLE Log (
            |    _id INTEGER NOT NULL PRIMARY KEY,
            |    timestampMs INTEGER NOT NULL,
            |    type TEXT NOT NULL,
            |    tag TEXT NOT NULL,
            |    method TEXT NOT NULL,
            |    message TEXT NOT NULL,
            |    stackTrace TEXT,
            |    stackTraceHash TEXT,
            |    logCat TEXT
            |)
            """.trimMargin(),
            0,
        )
        // Each Property row is a key/value pair tied to one Log row through logId.
        driver.execute(
            null,
            """
            |CREATE TABLE Property (
            |    logId INTEGER NOT NULL REFERENCES Log(_id),
            |    key TEXT NOT NULL,
            |    value TEXT NOT NULL
            |)
            """.trimMargin(),
            0,
        )
        return QueryResult.Unit
    }

    override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
}
