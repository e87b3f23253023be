package app.support

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import core.telemetry.UploadWorker

object WorkScheduling {
    /** Queues one upload run for when the network is up, so new feedback goes out before the periodic run. */
    fun schedule(workManager: WorkManager) {
        val request = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag("Uploader")
            .build()
        // Plain enqueue, not unique work, so each call adds another request and repeated calls can
        // queue several runs.
        workManager.enqueue(request)
    }
}
