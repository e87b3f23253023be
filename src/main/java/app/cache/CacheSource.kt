package app.cache

import app.cards.work.SuspendTask
import app.services.ServiceLocator
import app.util.Helpers
import app.updates.AppVersions
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import serialization.json
import telemetry.App
import telemetry.TelemetryProvider

/** The versions feed, {"versions":[App…]} at [url], read through a [CachedTextFile]. */
class CacheSource(url: String) {
    /**
     * The disk copy lives in the app cache directory, which the system may clear; a missing file
     * is then fetched again.
     */
    private val file = CachedTextFile(
        url,
        File(Helpers.appContext.cacheDir, "versions.json"),
        ServiceLocator.getInstance().get(OkHttpClient::class) as OkHttpClient,
    )

    /** The parsed feed, or null when it could not be fetched or read. */
    suspend fun load(): AppVersions? = file.fetch()?.let { text ->
        try {
            // A decoding exception is recorded and becomes null, the same result as a failed
            // fetch, so callers cannot tell the two apart.
            json.decodeFromString(AppVersions.Companion.serializer(), text) as AppVersions
        } catch (e: Exception) {
            TelemetryProvider.getInstance().recordError("CacheSource", "load", e, false, null)
            null
        }
    }

    /** [load] for the hand-written suspend lambdas that pass their own continuation. */
    fun loadManifest(continuation: Continuation<Any?>): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(continuation)

    /** The newest version of [current]'s package that this device can install, or [current]. */
    suspend fun handle(current: App): App =
        coroutineScope(SuspendTask(this, current, null, 3) as suspend CoroutineScope.() -> Any?) as App
}
