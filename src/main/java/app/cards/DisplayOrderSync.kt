/*
 * Persists the card order after a drag: each id is written with its list index through its own
 * querySafely call, then the repository refreshes once.
 */
package app.cards

import app.util.ViewUtils.Companion.querySafely
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DisplayOrderSync(
    private val orderIds: List<Long>,
    private val repository: CardsRepository
) : suspend (CoroutineScope) -> Unit {
    /** CardsItemTouchCallback's form: the body of a coroutine it launches once a drag ends. */
    constructor(orderIds: List<Long>, repository: CardsRepository, completion: Continuation<*>?) : this(orderIds, repository)

    override suspend fun invoke(scope: CoroutineScope) = saveOrder()

    suspend fun saveOrder() {
        // List order sets the order: for ids [7, 3], card 7 gets displayOrder 1 and card 3 gets 2.
        orderIds.forEachIndexed { index, cardId ->
            repository.getDatabase().querySafely(
                "CardsRepo",
                "updateCardsDisplayOrder",
                DisplayOrderUpdate(index, cardId)::updateDisplayOrder
            )
        }
        repository.forceRefresh("updateCardsDisplayOrder")
    }
}
