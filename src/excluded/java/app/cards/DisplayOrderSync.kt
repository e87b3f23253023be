package app.cards

import app.core.runQuery

class DisplayOrderSync(
    private val orderIds: List<Long>,
    private val repository: CardsRepository
) {
    suspend fun invokeSuspend() {
        // Each card gets its list index as its order, so the list order becomes the display order.
        orderIds.forEachIndexed { index, cardId ->
            runQuery(
                repository.database,
                "CardsRepo",
                "updateCardsDisplayOrder",
                DisplayOrderUpdate(index, cardId)::database
            )
        }
        // A single refresh after all rows are written avoids one refresh per card.
        repository.forceRefresh("updateCardsDisplayOrder")
    }
}
