/*
 * Robolectric tests that run UploadWorker once per case against a StubServer on loopback port
 * 8089. Before each run, one event and one crash go into the shared telemetry store. Each test
 * then checks the worker's Result, the stored upload and whether CRASH rows remain. A 200 reply
 * gives success, a gzipped report and deleted rows. A 503 reply or an unreachable server gives
 * retry and keeps the rows, and a 403 reply gives success, deletes the rows and turns crash
 * reporting off.
 */
package core.telemetry

import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.mivenia.gigatext.telemetryRows
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer
import telemetry.Preferences
import telemetry.Telemetry
import telemetry.TelemetryProvider

@RunWith(RobolectricTestRunner::class)
class UploadWorkerTest {
    /** The stub server on the port the upload URL setting names. */
    private val server = StubServer(Files.createTempDirectory("uploads").toFile(), 8089)

    /**
     * JUnit builds a new test instance, and so a new server on the same port, for each test, so
     * stopping here frees the port for the next one.
     */
    @After
    fun stop() = server.stop()

    private val telemetry get() = TelemetryProvider.getInstance()

    /**
     * The predicate { true } takes the rows as they are now, without waiting for any to appear, so
     * a count of 0 is possible.
     */
    private fun crashRows() = telemetryRows(telemetry, "SELECT message FROM Log WHERE type = 'CRASH'") { true }.size

    /** Records a crash and some events, then runs the worker once against the stub server answering [status]. */
    private fun upload(status: Int): ListenableWorker.Result {
        server.uploadStatus = status
        telemetry.logMessage("Test", "upload", "Event Before Upload", null)
        telemetry.recordError("Test", "upload", IllegalStateException("test crash"), true, null)
        // Blocks until a CRASH row can be read, so the worker does not start before the background
        // write is done.
        telemetryRows(telemetry, "SELECT message FROM Log WHERE type = 'CRASH'") { it.isNotEmpty() }
        // The worker needs none of the task executor, factory and updaters, which WorkManager would hand in.
        val params = WorkerParameters::class.java.constructors.single { it.parameterCount == 12 }.newInstance(UUID.randomUUID(),
            Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
            Dispatchers.Default, null, null, null, null) as WorkerParameters
        // doWork suspends, so runBlocking waits on the test thread for the worker's Result.
        return runBlocking { UploadWorker(RuntimeEnvironment.getApplication(), params).doWork() }
    }

    @Test
    fun aDeliveredReportHoldsTheRowsWhichAreThenDeleted() {
        assertEquals(ListenableWorker.Result.success(), upload(200))
        // Each test's server counts uploads from 1 in its own new temporary folder, so the first
        // delivery is upload-1.json.
        val report = server.folder.resolve("upload-1.json").readText()
        // The stub records the Content-Encoding header and un-gzips the body before saving it, so
        // the report is searchable text.
        assertEquals("gzip", server.lastEncoding)
        assertTrue(report.contains("\"system_config\"") && report.contains("test crash") && report.contains("Event Before Upload") && report.contains("\"version_code\":1"))
        assertEquals(0, crashRows())
    }

    @Test
    fun aServerErrorKeepsTheRowsAndRetriesAndARefusalTurnsReportingOff() {
        // A 503 reply asks for a retry and leaves the crash rows for the next run.
        assertEquals(ListenableWorker.Result.retry(), upload(503))
        assertTrue(crashRows() > 0)

        // The second run on the same server stores upload-2.json, and a 403 reply counts as
        // finished, so the rows are deleted instead of retried.
        assertEquals(ListenableWorker.Result.success(), upload(403))
        assertEquals(0, crashRows())
        assertFalse(Telemetry.sendCrashReports.getValue(Telemetry.prefs, Preferences.properties[0]))
    }

    @Test
    fun aFailedRequestKeepsTheRowsAndRetries() {
        // The connection now fails before any reply, so the status of 200 set in upload is never
        // sent.
        server.stop()
        assertEquals(ListenableWorker.Result.retry(), upload(200))
        assertTrue(crashRows() > 0)
    }

    @Test
    fun withReportingOnTheStartSchedulesTheUploader() {
        Telemetry(RuntimeEnvironment.getApplication(), "http://localhost:8089/reports", Thread.getDefaultUncaughtExceptionHandler())
        // Runs whatever the constructor posted to the main looper before WorkManager is asked for
        // the work.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val uploader = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("Uploader").get().single()
        // Six hours is 21,600,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(6), uploader.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, uploader.constraints.requiredNetworkType)
    }
}
