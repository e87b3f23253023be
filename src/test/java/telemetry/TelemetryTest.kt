package telemetry

import app.database.AppDatabase
import app.cash.sqldelight.db.QueryResult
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
    private fun rows(telemetry: Telemetry, sql: String, ready: (List<List<String?>>) -> Boolean): List<List<String?>> {
        val driver = (telemetry.deviceLazy.value as AppDatabase).cardQueries.sqlDriver()
        var rows: List<List<String?>> = emptyList()
        repeat(200) {
            rows = driver.executeQuery(null, sql, { cursor ->
                val out = ArrayList<List<String?>>()
                while (cursor.next().value) out.add((0 until sql.substringBefore(" FROM").count { it == ',' } + 1).map { cursor.getString(it) })
                QueryResult.Value(out)
            }, 0, null).value
            if (ready(rows)) return rows
            Thread.sleep(10)
        }
        return rows
    }

    @Test
    fun eventsWithPropertiesAndErrorsBecomeRows() {
        val telemetry = TelemetryProvider.getInstance()
        telemetry.logMessage("CardsFragment", "cardsFabCreate", "Create Button Clicked", mapOf("From" to "Test"))
        val events = rows(telemetry, "SELECT type, tag, method, message FROM Log WHERE message = 'Create Button Clicked'") { it.isNotEmpty() }
        assertEquals(listOf(listOf("EVENT", "CardsFragment", "cardsFabCreate", "Create Button Clicked")), events)
        assertEquals(listOf(listOf("From", "Test")),
            rows(telemetry, "SELECT key, value FROM Property WHERE value = 'Test'") { it.isNotEmpty() })
        telemetry.recordError("CardsRepo", "insertCard", IllegalArgumentException("bad card"), false, null)
        val error = rows(telemetry, "SELECT type, tag, stackTrace FROM Log WHERE type = 'ERROR'") { it.isNotEmpty() }.single()
        assertEquals(listOf("ERROR", "CardsRepo"), error.take(2))
        assertTrue(error[2]!!.contains("bad card"))
    }

    @Test
    fun aCrashIsStoredThenHandedToThePreviousHandler() {
        val handedOn = ArrayList<Throwable>()
        val telemetry = Telemetry(RuntimeEnvironment.getApplication(), "http://localhost/upload",
            Thread.UncaughtExceptionHandler { _, e -> handedOn.add(e) })
        val crash = IllegalStateException("boom")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, handedOn.single())
        val stored = rows(telemetry, "SELECT type, stackTrace, stackTraceHash FROM Log WHERE type = 'CRASH'") { it.isNotEmpty() }
        assertEquals("CRASH", stored.single()[0])
        assertTrue(stored.single()[1]!!.contains("boom"))
        assertTrue(stored.single()[2]!!.isNotEmpty())
    }
}
