/*
 * Robolectric tests that check how Telemetry turns calls into rows of its Log and Property tables.
 * The first test empties both tables of the process-wide provider instance, logs an event with one
 * property and records an error, then reads each back through telemetryRows. The second test
 * builds a Telemetry with a collecting handler and feeds a throwable to the default
 * uncaught-exception handler. It expects that same throwable to be passed on and a CRASH row
 * holding its stack trace and a hash.
 */
package telemetry

import app.database.AppDatabase
import com.mivenia.gigatext.telemetryRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    /** Rows of [sql] in [telemetry]'s store, once [ready] holds for them (writes run in the background). */

    @Test
    fun eventsWithPropertiesAndErrorsBecomeRows() {
        val telemetry = TelemetryProvider.getInstance()
        // The process's one telemetry store also holds the rows of the tests that ran before.
        (telemetry.database.value as AppDatabase).cardQueries.sqlDriver().let { db -> listOf("Log", "Property").forEach { db.execute(null, "DELETE FROM $it", 0, null) } }
        telemetry.logMessage("CardsFragment", "cardsFabCreate", "Create Button Clicked", mapOf("From" to "Test"))
        val events = telemetryRows(telemetry, "SELECT type, tag, method, message FROM Log WHERE message = 'Create Button Clicked'") { it.isNotEmpty() }
        // A logMessage call is stored with type EVENT, and its tag, method and message land in
        // columns of the same row.
        assertEquals(listOf(listOf("EVENT", "CardsFragment", "cardsFabCreate", "Create Button Clicked")), events)
        assertEquals(listOf(listOf("From", "Test")),
            telemetryRows(telemetry, "SELECT key, value FROM Property WHERE value = 'Test'") { it.isNotEmpty() })
        // With false the row's type is ERROR, while the true passed in UploadWorkerTest gives
        // CRASH.
        telemetry.recordError("CardsRepo", "insertCard", IllegalArgumentException("bad card"), false, null)
        val error = telemetryRows(telemetry, "SELECT type, tag, stackTrace FROM Log WHERE type = 'ERROR'") { it.isNotEmpty() }.single()
        assertEquals(listOf("ERROR", "CardsRepo"), error.take(2))
        // The stack trace text includes the exception's message.
        assertTrue(error[2]!!.contains("bad card"))
    }

    @Test
    fun aCrashIsStoredThenHandedToThePreviousHandler() {
        val handedOn = ArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val telemetry = Telemetry(RuntimeEnvironment.getApplication(), "http://localhost/upload",
            Thread.UncaughtExceptionHandler { _, e -> handedOn.add(e) })
        val crash = IllegalStateException("boom")
        // The test's assertions only hold if construction replaced the default handler. Calling it
        // here stands in for an uncaught crash on this thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, handedOn.single())
        // Restores the earlier default handler so that crashes in later tests of the process do
        // not pass through this instance.
        Thread.setDefaultUncaughtExceptionHandler(previous)
        val stored = telemetryRows(telemetry, "SELECT type, stackTrace, stackTraceHash FROM Log WHERE type = 'CRASH'") { it.isNotEmpty() }
        assertEquals("CRASH", stored.single()[0])
        assertTrue(stored.single()[1]!!.contains("boom"))
        // The hash column must hold a non-empty value for a crash.
        assertTrue(stored.single()[2]!!.isNotEmpty())
    }
}
