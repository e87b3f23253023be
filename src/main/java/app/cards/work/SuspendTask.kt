/*
 * Runs several small suspend bodies through one two-argument suspend lambda, with caseId choosing
 * the body: it can run a given block, do clipboard work on the IO dispatcher, pick an app version
 * from a cached manifest, pass a product to the registry or its listeners, add a card and navigate
 * to it, or handle a card and run an action. invoke calls create to get a fresh copy, then starts
 * that copy with a Unit result. Each body runs in two steps. At label 0 it reads its inputs, sets
 * label to 1 and makes its one suspending call, returning COROUTINE_SUSPENDED if that call
 * suspends. On resumption it rethrows any failure carried by result and finishes with the resumed
 * value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.cards.work

import android.content.ClipboardManager
import android.os.Build
import app.cards.CardItem
import app.util.Helpers
import app.cards.CardsRepository
import cards.CardsAction
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.cards.CardsFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.NavigateTask
import app.purchases.Product
import app.purchases.ProductId
import app.purchases.ProductsRegistry
import app.purchases.PurchaseManager
import telemetry.App
import app.updates.AppVersions
import app.cache.CacheSource
import util.Runner

/**
 * first and second are the body's two inputs, and each case casts them to the types it needs.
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

    /**
     * Leaves first null so that create can fill it from the lambda argument.
     */
    constructor(
        second: Any?,
        continuation: Continuation<Any?>?,
        caseId: Int,
    ) : this(null, second, continuation, caseId)

    /**
     * Works on a copy from create, so every call starts with its own label at 0, even when this
     * instance has already run.
     */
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
        // For example, case 9 called with product P yields a task whose first is P and whose
        // second is the same PurchaseManager. The other cases ignore the argument.
        return when (caseId) {
            // These cases take their first value from the lambda argument.
            5, 6, 7, 9, 13 -> SuspendTask(second, continuation as Continuation<Any?>, caseId).also { it.first = value }
            else -> SuspendTask(first, second, continuation as Continuation<Any?>, caseId)
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Only 0 and 1 are valid labels, and any other value means the task was resumed out of
        // order.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return when (caseId) {
            // Whatever the block returns, including COROUTINE_SUSPENDED, is passed straight back;
            // after resumption the resumed value is returned.
            0 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val block = first as Function2<Any?, Any?, Any?>
                    // Set before the call so that a later resumption takes the else branch rather
                    // than calling the block again.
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
                    // The block receives whatever the ref holds at the moment of the call, not its
                    // value when the task was built.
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
                    val task = CardsBackgroundTask(clipboard, text, null, 2)
                    label = 1
                    // Runs the background task on Dispatchers.IO and finishes with Unit once it
                    // completes, discarding its result.
                    if (suspend { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            3 -> {
                // Read before the branch so the fallback is available on both the first run and
                // after resumption.
                val fallback = second as App
                val manifest = if (label == 0) {
                    result.getOrThrow()
                    val source = first as CacheSource
                    label = 1
                    val outcome = source.loadManifest(this)
                    if (outcome === COROUTINE_SUSPENDED) return outcome
                    outcome
                } else {
                    result.getOrThrow()
                }
                (manifest as AppVersions?)?.let { loaded ->
                    (loaded.versions as List<App>?)?.filter { it.packageName == fallback.packageName && Build.VERSION.SDK_INT >= (it.minSdkLevel ?: 0) }
                        ?.maxByOrNull { it.versionCode ?: 0L } ?: fallback
                } ?: fallback
            }


            // Library code merged into this class; it stays out of the build (see README).
            4 -> throw UnsupportedOperationException()
            // Library code merged into this class; it stays out of the build (see README).
            5 -> throw UnsupportedOperationException()
            // Library code merged into this class; it stays out of the build (see README).
            6 -> throw UnsupportedOperationException()
            // Library code merged into this class; it stays out of the build (see README).
            7 -> throw UnsupportedOperationException()
            8 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val registry = first as ProductsRegistry
                    val product = second as Product
                    label = 1
                    // The registry's scope is invoked as a suspend function of the product, and
                    // its result is dropped.
                    if (registry.scope.invoke(product, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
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
                    val message = "OnProductUpdated(${ProductId.toDisplayId(product.id)})"
                    // Cleared before suspending, so the task no longer holds the product while it
                    // waits for the listeners.
                    first = null
                    label = 1
                    if (suspend { purchaseManager.notifyListeners(message) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            10 -> {
                val activity = first as MainActivity
                val id = if (label == 0) {
                    result.getOrThrow()
                    val cards = activity.cardRepository
                    val name = second as String

                    val color = CardsRepository.color()
                    val icon = CardsRepository.icon()

                    label = 1
                    // Only the name, color and icon are set; the 0L and the nulls are passed as
                    // given.
                    val outcome = cards.addCard(name, null, null, color, icon, 0L, null, this)
                    if (outcome === COROUTINE_SUSPENDED) return outcome
                    outcome
                } else {
                    result.getOrThrow()
                }

                // The keyboard is hidden and navigation starts only after addCard has returned an
                // id, and that id is converted to Long for NavigateTask.
                Helpers.hideKeyboard(activity)
                Runner.run(NavigateTask(activity, (id as Number).toLong(), 0))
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

                // The fragment's CardsAction runs only after handleCard has completed for the
                // card's id.
                Runner.run(CardsAction(fragment, 11))
                Unit
            }

            // Library code merged into this class; it stays out of the build (see README).
            12 -> throw UnsupportedOperationException()
            // Library code merged into this class; it stays out of the build (see README).
            13 -> throw UnsupportedOperationException()
            // Library code merged into this class; it stays out of the build (see README).
            else -> throw UnsupportedOperationException()
        }
    }
}
