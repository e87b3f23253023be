/*
 * Traces a compatibility-fix log entry for the given version pair while holding the shared lock
 * mutex.
 */
package app.status

import app.cards.LogMessage
import kotlinx.coroutines.CoroutineScope
import telemetry.TelemetryProvider

class MaintenanceFixLambda(
    private val fromVersion: Long,
    private val toVersion: Long
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val mutex = lock
    mutex.lock()
    try {
      TelemetryProvider.getInstance().trace(
          "Maintenance",
          "doCompatibilityFixesIfNeeded",
          LogMessage(fromVersion, toVersion, 2))
    } finally {
      // Unlocking in finally frees the mutex even when tracing throws, so later callers can still
      // lock it.
      mutex.unlock()
    }
  }
}
