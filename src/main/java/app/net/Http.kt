package app.net

import app.cache.SafeCallCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** HTTP GETs that never throw: a failure is logged and gives null. */
object Http {
    /**
     * The request is built on the caller's thread and runs on the IO dispatcher. The fetchWith
     * variant returns COROUTINE_SUSPENDED when it suspends; otherwise it returns the response or
     * null directly.
     */
    suspend fun fetch(client: OkHttpClient, url: String, logErrors: Boolean): okhttp3.Response? =
        withContext(Dispatchers.IO, SafeCallCoroutine(client, Request.Builder().url(url).build(), logErrors, null)
            as suspend CoroutineScope.() -> okhttp3.Response?)

    /** [fetch] for the hand-written suspend lambdas that pass their own continuation. */
    @JvmName("fetchWith")
    fun fetch(client: OkHttpClient, url: String, logErrors: Boolean, continuation: Continuation<Any?>): Any? =
        suspend { fetch(client, url, logErrors) }.startCoroutineUninterceptedOrReturn(continuation)
}
