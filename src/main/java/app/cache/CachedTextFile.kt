/*
 * Serves text for a URL from three sources in turn: the in-memory copy, a disk file younger than
 * CacheConfig.MAX_AGE_MS, or the result of ResumableTask. A ResumableTask result is passed, with a
 * FileContent of the disk file, to CardsBackgroundTask. fetch holds a Mutex throughout, so
 * concurrent callers wait, and the first result fills cached for the rest.
 */
package app.cache

import app.cards.work.CardsBackgroundTask
import app.cards.work.ResumableTask
import app.storage.FileContent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import telemetry.TelemetryProvider

/** The text at [url], kept in memory and in [diskCacheFile]; the disk copy is used while younger than [CacheConfig.MAX_AGE_MS]. */
class CachedTextFile(@JvmField val url: String, @JvmField val diskCacheFile: File, @JvmField val client: OkHttpClient) {
    @JvmField var cached: String? = null
    private val mutex = Mutex()

    suspend fun fetch(): String? = mutex.withLock {
        TelemetryProvider.getInstance().logIfVerbose("CachedTextFile", "fetch", CacheLogMessage(this, 3))
        // Once cached holds text, later calls skip the disk and ResumableTask.
        cached?.let { return it }
        val lastModified = diskCacheFile.lastModified()
        // lastModified is 0 for a missing file, so a missing file also counts as expired. A file
        // written two hours ago is expired only if MAX_AGE_MS is under 7,200,000.
        val expired = System.currentTimeMillis() - lastModified > CacheConfig.MAX_AGE_MS
        TelemetryProvider.getInstance().logIfVerbose("CachedTextFile", "fetch", ExpiryLogMessage(lastModified, expired))
        val text = if (diskCacheFile.exists() && !expired) {
            withContext(Dispatchers.IO) { diskCacheFile.readText() }
        } else {
            // A null result skips the second task and leaves cached null, so the next call tries
            // again.
            withContext(Dispatchers.IO, ResumableTask(this, null, 3) as suspend CoroutineScope.() -> String?)?.also {
                withContext(Dispatchers.IO, CardsBackgroundTask(FileContent(diskCacheFile), it, null, 4) as suspend CoroutineScope.() -> Any?)
            }
        }
        cached = text
        text
    }
}
