package app.work

import androidx.work.CoroutineWorker

class WorkerJob(
    private val worker: CoroutineWorker,
    private val mode: Int
) {

    // Mode 0 always fails; any other mode runs the worker.
    suspend operator fun invoke(): Any? = when (mode) {
        // Mode 0 throws instead of returning, so callers must catch it or avoid that mode.
        0 -> throw IllegalStateException("Not implemented")
        else -> worker.doWork()
    }
}
