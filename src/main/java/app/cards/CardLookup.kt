/*
 * Runs CardCoroutine for cardId against the repository's database through querySafely and posts
 * the result to the LiveData; postValue permits calling this off the main thread.
 */
package app.cards

import androidx.lifecycle.MutableLiveData
import app.database.AppDatabase
import app.util.ViewUtils.Companion.querySafely

class CardLookup(
    private val liveData: MutableLiveData<Any?>,
    private val repository: CardsRepository,
    private val cardId: Long
) {
    suspend operator fun invoke() {
        val card = repository.getDatabase().querySafely("CardsRepo", "findCardById") { (CardCoroutine(1, cardId, null) as suspend (AppDatabase) -> Any?)(this) }
        liveData.postValue(card)
    }
}
