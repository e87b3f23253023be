/*
 * Packs ten suspend bodies into one SuspendLambda class, chooses among them by switchId, and has
 * each body work on the single argument given at construction. Calling invoke with a
 * CoroutineScope and a Continuation makes a fresh copy through create, which casts the argument to
 * the type its branch needs, then runs invokeSuspend on that copy. Each working branch is a
 * two-state machine kept in label. On the first run it sets label to 1 and starts one suspending
 * call with this instance as its continuation; if that call suspends, the resume re-enters
 * invokeSuspend with label 1 and finishes the remaining steps. Branches 0 and 2 only throw
 * UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.cards.work

import android.app.Activity
import android.content.Context
import app.cache.CachedTextFile
import app.cache.CacheLogMessage
import app.callbacks.ObserverCallback
import app.cards.DatabaseTaskCoroutine
import app.cards.CardsRepository
import app.cards.work.Loader
import app.dispatch.LoaderHolder
import app.net.Http
import app.products.ProductCatalog
import app.purchases.PurchaseManager
import app.purchases.ForwardingObserver
import app.support.DatabaseCalls
import app.support.LoggedCalls
import app.support.WorkScheduling
import app.ui.ActivityActionJob
import app.util.Helpers
import androidx.work.WorkManager
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.Response
import telemetry.Telemetry
import telemetry.TelemetryProvider

/** Suspend lambda shared by several call sites; [switchId] selects which body runs. */
class ResumableTask(val argument: Any?, completion: Continuation<Any?>?, val switchId: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run and 1 after the suspending call has been started; any
     * other value makes a working branch throw IllegalStateException.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val cont = p2 as Continuation<Any?>
        return when (switchId) {
            7 -> {
                (create(scope, cont) as ResumableTask).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(scope, cont) as ResumableTask).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Builds a new instance with the same switchId and argument but the given completion, so label
     * starts at 0 for each invoke. The value parameter is not used, and an argument of the wrong
     * type fails here with ClassCastException. Any switchId above 8 falls to the LoaderHolder case
     * and is stored as 9.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (switchId) {
            0 -> ResumableTask(argument as Deferred<*>, completion as Continuation<Any?>, 0)
            1 -> ResumableTask(argument as File, completion as Continuation<Any?>, 1)
            2 -> ResumableTask(argument as Flow<*>, completion as Continuation<Any?>, 2)
            3 -> ResumableTask(argument as CachedTextFile, completion as Continuation<Any?>, 3)
            4 -> ResumableTask(argument as CardsRepository, completion as Continuation<Any?>, 4)
            5 -> ResumableTask(argument as PurchaseManager, completion as Continuation<Any?>, 5)
            6 -> ResumableTask(argument as Telemetry, completion as Continuation<Any?>, 6)
            7 -> ResumableTask(argument as Activity, completion as Continuation<Any?>, 7)
            8 -> ResumableTask(argument as Loader, completion as Continuation<Any?>, 8)
            else -> ResumableTask(argument as LoaderHolder, completion as Continuation<Any?>, 9)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Unit is the normal result for branches that produce nothing; branches 1, 8 and 9 replace
        // it with COROUTINE_SUSPENDED when their call suspends, so the caller waits for the
        // resume.
        var returned: Any? = Unit
        when (switchId) {
            // Library code merged into this class; it stays out of the build (see README).
            0 -> throw UnsupportedOperationException()
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    // label is set before the call so that, if the call suspends, the resume takes
                    // the branch that only returns.
                    label = 1
                    // Runs an ActivityActionJob for the file on the IO dispatcher; the job's own
                    // result is discarded, and the branch returns Unit once the job completes.
                    if (suspend { withContext(Dispatchers.IO, ActivityActionJob(argument as File, null, 0) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                        returned = COROUTINE_SUSPENDED
                    }
                }
                return returned
            }
            // Library code merged into this class; it stays out of the build (see README).
            2 -> throw UnsupportedOperationException()
            3 -> {
                val source = argument as CachedTextFile
                val url = source.url
                var fetched: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // On resume the response arrives in result, and getOrThrow rethrows any
                    // failure from the network call.
                    fetched = result.getOrThrow()
                } else {
                    TelemetryProvider.instance().log("CachedTextFile", "fetchFromNetwork", CacheLogMessage(source, 4))
                    label = 1
                    fetched = Http.fetch(source.client, url, true, this)
                    if (fetched == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val response = fetched as Response?
                var text: String? = null
                // use closes the response after it is read; a null response skips the block, so
                // the branch returns null.
                response?.use {
                    val code = it.code
                    val body = it.body
                    // Only 2xx codes that come with a body are read. For example, a 404, or a 200
                    // with no body, is recorded as an error carrying the url and code, and null is
                    // returned.
                    if (code !in 200..299 || body == null) {
                        TelemetryProvider.instance().recordError(
                            "CachedTextFile", "fetchFromNetwork",
                            Throwable("url: $url; response.code: $code"), false, null
                        )
                    } else {
                        try {
                            text = body.string()
                        } catch (e: Throwable) {
                            TelemetryProvider.instance().recordError("CachedTextFile", "fetchFromNetwork", e, false, null)
                            // Other failures while reading the body are logged and leave text
                            // null, while UninitializedPropertyAccessException is rethrown after
                            // logging.
                            if (e is UninitializedPropertyAccessException) throw e
                        }
                    }
                }
                return text
            }
            4 -> {
                var counted: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    counted = result.getOrThrow()
                } else {
                    val repo = argument as CardsRepository
                    label = 1
                    // Counts cards through DatabaseCalls.query with a DatabaseTaskCoroutine; if
                    // the query suspends, the resume delivers the count in result.
                    counted = DatabaseCalls.query(repo.getDatabase(), "CardsRepo", "countCards", DatabaseTaskCoroutine(2, null, 0), this)
                    if (counted == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A null count maps to 0L, so this branch always yields a Long.
                val count = counted as Long?
                return count?.toLong() ?: 0L
            }
            5 -> {
                val manager = argument as PurchaseManager
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    label = 1
                    // Listeners are notified with the reason AppStartup before any observer is
                    // attached.
                    if (suspend { manager.notifyListeners("AppStartup") }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val purchases = manager.billingClient
                val ids = ProductCatalog.productIds
                // For each product id in the catalog, observeForever attaches a ForwardingObserver
                // to that product's live data. Such observers have no lifecycle owner, so they
                // stay registered until explicitly removed, and LiveData requires this call on the
                // main thread.
                for (id in ids) {
                    val live = purchases.getProductLiveData(id.sku)
                    live.observeForever(ForwardingObserver(1, ObserverCallback(13)))
                }
                return returned
            }
            6 -> {
                val telemetry = argument as Telemetry
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val value = telemetry.database.value
                    label = 1
                    // Runs a CardsBackgroundTask on the telemetry database value through
                    // LoggedCalls.run, under the tags Telemetry and createFeedbackEmailIntent,
                    // before any work is scheduled.
                    if (LoggedCalls.run(value, "Telemetry", "createFeedbackEmailIntent", CardsBackgroundTask(telemetry, null, 11), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val context: Context = telemetry.appContext
                var queue: WorkManager? = null
                // WorkManager.getInstance throws IllegalStateException when WorkManager has not
                // been initialized. That case is swallowed and scheduling is skipped, and the
                // branch still returns Unit.
                try {
                    queue = WorkManager.getInstance(context)
                } catch (e: IllegalStateException) {
                    // queue not available; nothing to schedule
                }
                if (queue != null) {
                    WorkScheduling.schedule(queue)
                }
                return returned
            }
            7 -> {
                val activity = argument as Activity
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    label = 1
                    // Runs ActivityActionJob mode 3 for the activity on the IO dispatcher; the
                    // steps below run only after it completes.
                    if (suspend { withContext(Dispatchers.IO, ActivityActionJob(activity, null, 3) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The message is shown just before the process exits with status 0.
                Helpers.showMessage(activity, "Factory Reset Complete")
                System.exit(0)
                // Reached only if System.exit returns; it also leaves this branch with no normal
                // return value.
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
            8 -> {
                val loader = argument as Loader
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    label = 1
                    // Delegates wholly to loader.load; on resume the branch returns Unit without
                    // reading result.
                    if (loader.load(this) == COROUTINE_SUSPENDED) returned = COROUTINE_SUSPENDED
                }
                return returned
            }
            else -> {
                val holder = argument as LoaderHolder
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    label = 1
                    // Same pattern as the Loader branch, but calls load on the LoaderHolder.
                    if (holder.load(this) == COROUTINE_SUSPENDED) returned = COROUTINE_SUSPENDED
                }
                return returned
            }
        }
    }
}
