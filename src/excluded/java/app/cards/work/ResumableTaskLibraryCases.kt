package app.cards.work

import kotlinx.coroutines.flow.internal.NopCollector

/**
 * Cases of ResumableTask that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's ResumableTask throws for them.
 */
internal class ResumableTaskLibraryCases {
  fun run(): Any? {
    return when (kind) {
            0 -> {
                // Label 0 is the first run; label is set to 1 before await, so a resume takes the
                // second path.
                if (label == 0) {
                    val target = argument as Deferred<*>
                    label = 1
                    return target.await(this)
                }
                // Resuming in any state but 1 means the continuation was driven out of order.
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // The awaited value is returned, or its failure rethrown.
                return result.getOrThrow()
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val loader = argument as Flow<*>
                    label = 1
                    // NopCollector discards every emitted value; only the completion or failure of
                    // collect matters here.
                    val r = loader.collect(NopCollector, this)
                    // A suspended collect is passed upward; a finished collect leaves the result
                    // as Unit.
                    if ((if (r != COROUTINE_SUSPENDED) returned else r) == COROUTINE_SUSPENDED) {
                        returned = COROUTINE_SUSPENDED
                    }
                }
                return returned
            }
    }
  }
}
