/*
 * Uploads one pending telemetry report as a background WorkManager job. doWork loads the report on
 * the IO dispatcher, has uploadReport PUT it as JSON to the provider's upload URL, and turns the
 * returned status into a work result. It records each outcome, with the start time, under the
 * "report" key of the provider's extraSections. A status of 0 means the request itself failed.
 * deleteUploadedReports runs after every outcome except 5xx and 0.
 */
package core.telemetry

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.executeAsync
import network.httpClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import serialization.json
import tasks.runLogged
import telemetry.Report
import telemetry.Telemetry
import telemetry.TelemetryProvider

class UploadWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * Returns success when no report is pending and for 2xx, 403 and 410, and returns retry
     * otherwise; for example, 503 keeps the reports and retries, while 404 deletes them and still
     * retries.
     */
    override suspend fun doWork(): Result {
        val startTime = System.currentTimeMillis()
        try {
            // A null report means nothing is pending, which ends the job successfully.
            val report = withContext(Dispatchers.IO) { Report.loadPending(context) }
            if (report != null) {
                TelemetryProvider.getInstance().logDebug(
                    TAG,
                    "doWork",
                ) { "Uploading report" }
                val code = uploadReport(report)
                // Only a 2xx status counts as delivered, so only this branch records the report as
                // uploaded.
                if (code in 200..299) {
                    TelemetryProvider.getInstance().extraSections["report"] =
                        { "Report uploaded, started at $startTime" }
                    deleteUploadedReports()
                    return Result.success()
                } else if (code == 403) {
                    TelemetryProvider.getInstance().extraSections["report"] =
                        { "Upload started at $startTime refused with HTTP $code" }
                    // Unlike 410, this branch also turns off crash report sending before deleting.
                    TelemetryProvider.getInstance().logDebug(
                        TAG,
                        "doWork:403",
                    ) { "Upload refused with HTTP $code, started at $startTime" }
                    // Stop sending crash reports once the server refuses them
                    Telemetry.setSendCrashReports(false)
                    deleteUploadedReports()
                    return Result.success()
                } else if (code == 410) {
                    TelemetryProvider.getInstance().extraSections["report"] =
                        { "Upload started at $startTime gone with HTTP $code" }
                    TelemetryProvider.getInstance().logDebug(
                        TAG,
                        "doWork:410",
                    ) { "Upload endpoint gone with HTTP $code, started at $startTime" }
                    deleteUploadedReports()
                    return Result.success()
                } else if (code in 500..599) {
                    TelemetryProvider.getInstance().extraSections["report"] =
                        { "Upload started at $startTime failed with server error $code" }
                    TelemetryProvider.getInstance().logDebug(
                        TAG,
                        "doWork:5xx",
                    ) { "Server error $code, started at $startTime" }
                } else {
                    // Covers codes outside 2xx, 5xx, 403 and 410, including 0 from uploadReport.
                    TelemetryProvider.getInstance().extraSections["report"] =
                        { "Upload started at $startTime ended with HTTP $code" }
                    TelemetryProvider.getInstance().logDebug(
                        TAG,
                        "doWork:else",
                    ) { "Unexpected HTTP $code, started at $startTime" }
                    // A failed request (0) keeps the report for the retry.
                    if (code != 0) deleteUploadedReports()
                }
            } else {
                TelemetryProvider.getInstance().logDebug(
                    TAG,
                    "doWork",
                ) { "No report to upload" }
                TelemetryProvider.getInstance().extraSections["report"] =
                    { "No report found, started at $startTime" }
                return Result.success()
            }
        } catch (e: Throwable) {
            // Any Throwable, whether from loading, encoding or the upload, is logged and recorded,
            // and the job then retries.
            TelemetryProvider.getInstance().logDebug(
                TAG,
                "doWork:catch",
            ) { "Upload failed: $e" }
            TelemetryProvider.getInstance().extraSections["report"] =
                { "Upload started at $startTime failed: $e" }
        }
        // Reached after a 5xx status, after any status that matched no other branch, and after a
        // caught exception.
        return Result.retry()
    }

    /**
     * Returns the HTTP status of the PUT, or 0 when the request fails or yields no response.
     */
    suspend fun uploadReport(report: Report): Int {
        val client = httpClient
        val builder = Request.Builder()
        builder.url(TelemetryProvider.getInstance().uploadUrl)
        val payload = json.encodeToString(Report.serializer(), report)
        // The body is sent with the "text/json" media type.
        val contentType = "text/json".toMediaTypeOrNull()
        builder.put(payload.toRequestBody(contentType))
        // executeAsync returns a Kotlin Result, so transport errors appear as a failure here
        // rather than as an exception.
        val result = client.executeAsync(builder.build())
        return if (result.isFailure) {
            TelemetryProvider.getInstance().logDebug(
                TAG,
                "uploadReport",
            ) { "Upload request failed: ${result.exceptionOrNull()}" }
            0
        } else {
            // Closing releases the response, and the status code can still be read after it.
            result.getOrNull()?.close()
            result.getOrNull()?.code ?: 0
        }
    }

    companion object {
        private const val TAG = "Uploader"

        suspend fun deleteUploadedReports() {
            // The entry line is logged at ERROR level when verboseLogging is set and at INFO level
            // otherwise.
            val priority = if (TelemetryProvider.getInstance().verboseLogging.value) Log.ERROR else Log.INFO
            Log.println(priority, TAG, "deleteUploadedReports: <enter>")

            // The database value and the deletion are passed to runLogged together with this tag
            // and label.
            runLogged(TelemetryProvider.getInstance().database.value, TAG, "deleteUploadedReports") {
                it.deleteUploaded()
            }
        }
    }
}
