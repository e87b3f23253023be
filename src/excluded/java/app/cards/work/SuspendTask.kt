package app.cards.work

import android.content.ClipboardManager
import android.os.Build
import app.cards.CardItem
import cards.CardRepository
import cards.CardsAction
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.cards.CardsFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import main.MainActivityAction
import app.purchases.Product
import app.purchases.ProductId
import app.purchases.ProductsRegistry
import app.purchases.PurchaseManager
import releases.AppRelease
import updates.ReleaseManifest
import updates.ReleaseSource
import util.Runner

/**
 * One suspend lambda class serving several unrelated bodies, picked by caseId; first and second
 * carry each body's captured values and their types depend on the case.
 */
class SuspendTask(
    private var first: Any?,
    private val second: Any?,
    continuation: Continuation<Any?>?,
    private val caseId: Int,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    // Resumption state: 0 before the first call, 1 once it has been made.
    private var label = 0

    constructor(
        second: Any?,
        continuation: Continuation<Any?>?,
        caseId: Int,
    ) : this(null, second, continuation, caseId)

    override fun invoke(
        scope: Any?,
        continuation: Any?,
    ): Any? {
        return (create(scope, continuation as Continuation<Any?>) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> {
        // A fresh instance is made per invocation so label starts at 0; the other cases reuse both
        // captured values unchanged.
        return when (caseId) {
            // These cases take their first value from the lambda argument.
            5, 6, 7, 9, 13 -> SuspendTask(second, continuation as Continuation<Any?>, caseId).also { it.first = value }
            else -> SuspendTask(first, second, continuation as Continuation<Any?>, caseId)
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Only labels 0 and 1 are valid: each body has at most one suspension point.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return when (caseId) {
            0 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val block = first as Function2<Any?, Any?, Any?>
                    label = 1
                    block.invoke(second, this)
                } else {
                    result.getOrThrow()
                }
            }

            1 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val block = first as Function2<Any?, Any?, Any?>
                    val ref = second as Ref.ObjectRef<*>
                    label = 1
                    block.invoke(ref.element, this)
                } else {
                    result.getOrThrow()
                }
            }

            2 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val clipboard = first as ClipboardManager
                    val text = second as String
                    val task = BackgroundTask(clipboard, text, null, 2)
                    label = 1
                    // When the call suspends, the coroutine returns here later with label 1 and
                    // skips straight to the Unit result.
                    if (ha.x_2.x(oa.d_2.k, task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            3 -> {
                val fallback = second as AppRelease
                // On resumption the loaded manifest arrives through result rather than from the
                // call.
                val manifest = if (label == 0) {
                    result.getOrThrow()
                    val source = first as ReleaseSource
                    label = 1
                    val outcome = source.loadManifest(this)
                    if (outcome === COROUTINE_SUSPENDED) return outcome
                    outcome
                } else {
                    result.getOrThrow()
                }
                (manifest as ReleaseManifest?)?.let { loaded ->
                    loaded.releases?.filter { it.packageName == fallback.packageName && Build.VERSION.SDK_INT >= (it.minSdkLevel ?: 0) }
                        ?.maxByOrNull { it.versionCode ?: 0L } ?: fallback
                } ?: fallback
            }


            4 -> {
                val loader = first as g3.h
                if (label == 0) {
                    result.getOrThrow()
                    val request = second as q3.j_2
                    label = 1
                    g3.h.a(loader, request, this)
                } else {
                    result.getOrThrow()
                }
            }

            5 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val producer = first as ja.r_2
                    val channelFlow = second as la.d_2
                    label = 1
                    if (channelFlow.c(producer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            6 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val collector = first as ka.h
                    val operator = second as la.e_2
                    label = 1
                    if (operator.l.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            7 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val value = first
                    val collector = second as ka.h
                    label = 1
                    if (collector.l(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            8 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val registry = first as ProductsRegistry
                    val product = second as Product
                    label = 1
                    if (registry.productListener.invoke(product, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            9 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val product = first as Product
                    val purchaseManager = second as PurchaseManager
                    val message = "OnProductUpdated(${ProductId.format(product.id)})"
                    // Cleared before suspending so the captured product is not held while the log
                    // call is pending.
                    first = null
                    label = 1
                    if (purchaseManager.log(message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            10 -> {
                val activity = first as MainActivity
                // The new card's id comes from addCard directly, or from result once resumed; it
                // must be numeric to be converted to Long.
                val id = if (label == 0) {
                    result.getOrThrow()
                    val cards = activity.cardRepository
                    val name = second as String

                    val color = CardRepository.Companion.color()
                    val icon = CardRepository.Companion.icon()

                    label = 1
                    // The trailing arguments are passed as null, null, 0L and null; colour and
                    // icon come from the repository companion.
                    val outcome = cards.addCard(name, null, null, color, icon, 0L, null, this)
                    if (outcome === COROUTINE_SUSPENDED) return outcome
                    outcome
                } else {
                    result.getOrThrow()
                }

                okhttp3.internal.platform.c_2.v(activity)
                Runner.run(MainActivityAction(activity, (id as Number).toLong(), 0))
                Unit
            }

            11 -> {
                val fragment = first as CardsFragment
                if (label == 0) {
                    result.getOrThrow()
                    val cardItem = second as CardItem

                    val cards = fragment.cardRepository

                    label = 1
                    if (cards.handleCard(cardItem.card.id, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }

                // Runs only after handleCard has completed, whether or not it suspended.
                Runner.run(CardsAction(fragment, 11))
                Unit
            }

            12 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    // Waits 1000 ms; if this coroutine is cancelled first, the delay throws and
                    // neither the log nor the constraint result below is produced.
                    if (ha.x_2.e(1000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                r2.v_2.d().a(
                    v2.j_2.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                val producer = second as ja.r_2
                // Sent only after the full delay, as the log message describes.
                val constraintsNotMet = v2.b_2(7)
                (producer as ja.q_2).l(constraintsNotMet)
                Unit
            }

            13 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val producer = first as ja.r_2
                    val controller = second as w2.b_2
                    val listener = w2.a_2(controller, producer)

                    val tracker = controller.a

                    // Registration and first-listener setup happen under the tracker's lock so two
                    // listeners cannot both see a size of 1 and start tracking twice.
                    synchronized(tracker.c) {
                        // A listener already in the set is neither re-added nor sent the current
                        // state again.
                        if (tracker.d.add(listener)) {
                            // The first listener reads the initial state into tracker.e and starts
                            // tracking; later listeners reuse that stored state.
                            if (tracker.d.size == 1) {
                                tracker.e = tracker.a()

                                r2.v_2.d().a(
                                    x2.f_2.a,
                                    "${tracker.javaClass.simpleName}: initial state = ${tracker.e}"
                                )

                                tracker.c()
                            }
                            // Every newly added listener receives the current state at once, not
                            // only on the next change.
                            listener.a(tracker.e)
                        }
                    }

                    // Built so the listener can be removed from the tracker when the producer
                    // closes.
                    val closeAction = a3.a_2(17, second as w2.b_2, listener)
                    label = 1
                    if (i7.b_2.c(producer, closeAction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }


            else -> {


                // closeThis runs exactly once on both the normal and the failing path, including
                // cancellation, before any error is rethrown.
                val closeThis = second as Function0<*>
                try {
                    if (label == 0) {
                        result.getOrThrow()
                        val holder = first as y1.f0_2
                        label = 1
                        if (y1.f0_2.b(holder, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        result.getOrThrow()
                    }
                } catch (e: Throwable) {
                    closeThis.invoke()
                    throw e
                }
                closeThis.invoke()
                Unit
            }
        }
    }
}
