package app.dispatch

import kotlin.coroutines.Continuation

/** Work that ResumableTask 9 runs in a coroutine; returns COROUTINE_SUSPENDED when it suspended. */
fun interface LoaderHolder {
    /**
     * Any return value other than COROUTINE_SUSPENDED is the result itself.
     */
    fun load(continuation: Continuation<Any?>): Any?
}
