package app.cards

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Runs a coroutine body written as a Java SuspendLambda (a raw Function2) in [context]. */
@Suppress("UNCHECKED_CAST")
suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
