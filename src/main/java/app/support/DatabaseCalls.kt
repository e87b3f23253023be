package app.support

import app.database.AppDatabase
import app.util.ViewUtils.Companion.querySafely
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs a database statement body (a suspend lambda on the database) for a caller that holds its own continuation. */
object DatabaseCalls {
    /**
     * startCoroutineUninterceptedOrReturn returns COROUTINE_SUSPENDED when the query suspends,
     * otherwise the result directly. statement must be a suspend lambda with an AppDatabase
     * receiver, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun query(database: AppDatabase, tag: String, method: String, statement: Any, continuation: Continuation<Any?>): Any? =
        suspend { database.querySafely(tag, method) { (statement as suspend AppDatabase.() -> Any?)(this) } }
            .startCoroutineUninterceptedOrReturn(continuation)
}

/** The same call under the name the telemetry feedback uses. */
object LoggedCalls {
    fun run(database: Any?, tag: String, method: String, statement: Any, continuation: Continuation<Any?>): Any? =
        DatabaseCalls.query(database as AppDatabase, tag, method, statement, continuation)
}
