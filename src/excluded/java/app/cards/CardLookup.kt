package app.cards

import androidx.lifecycle.h0_2
import app.core.runQuery

class CardLookup(
    private val liveData: h0_2<Any?>,
    private val repository: CardsRepository,
    private val cardId: Long
) {
    suspend operator fun invoke() {
        // Looks up the card by id and posts the result, possibly null, to the live data.
        val card = runQuery(repository.database, "CardsRepo", "findCardById", CardQuery(1, cardId, null))
        okhttp3.internal.platform.c_2.A(liveData, card)
    }
}
