/*
 * Runs one of two suspend actions chosen by kind. Kind 0 fetches an AppState and shows its version
 * name in a message. Any other kind traces a report-creation task and returns that call's result.
 */
package app.status

import android.content.Context
import app.cache.CacheSource
import app.cards.work.CardsBackgroundTask
import app.cards.work.SuspendTask
import app.di.ServiceLocator
import app.tracing.traceSuspending
import app.util.showMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telemetry.AppState
import telemetry.TelemetryProvider

class StatusToastLambda(
    private val context: Context,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    return when (kind) {
      0 -> {
        val cacheSource: CacheSource = ServiceLocator.getInstance().get(CacheSource::class)
        val appState = TelemetryProvider.getInstance().appState.value
        // SuspendTask gets the located cache source and the current telemetry app state, and runs
        // on Dispatchers.IO. Its AppState result supplies versionName.
        val info: AppState = withContext(Dispatchers.IO, SuspendTask(cacheSource, appState, 3))
        showMessage(context, "OK: ${info.versionName}")
        // This branch has no value of its own, so it returns Unit.
        Unit
      }
      else -> {
        val source = TelemetryProvider.getInstance().reporter.value
        // Whatever traceSuspending returns becomes this lambda's result.
        traceSuspending(source, "Report", "createReport", CardsBackgroundTask(context, 10))
      }
    }
  }
}
