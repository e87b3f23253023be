package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class ContextArrayLambda :
    suspend (FlowCollector<ContextOverride>, Array<ContextOverride>) -> Unit {
  override suspend fun invoke(
      collector: FlowCollector<ContextOverride>,
      contexts: Array<ContextOverride>
  ) {
    // Emits the first value that differs from NoContextOverride, or NoContextOverride itself.
    val overriddenContext = contexts.find { it != NoContextOverride } ?: NoContextOverride
    collector.emit(overriddenContext)
  }
}
