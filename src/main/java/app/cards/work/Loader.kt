package app.cards.work

import kotlin.coroutines.Continuation

/** Work that ResumableTask 8 runs in a coroutine; returns COROUTINE_SUSPENDED when it suspended. */
fun interface Loader {
    /**
     * Pass the caller's continuation. A result that is not COROUTINE_SUSPENDED is the finished
     * value.
     */
    fun load(continuation: Continuation<Any?>): Any?
}
