/*
 * Serves two jobs chosen by constructor: the position form writes one card's display order, and
 * the fragment form deletes a card, with position fixed at 0.
 */
package app.cards

import app.database.AppDatabase
import app.database.CardFieldBinder
import app.database.TableChangeListener
import app.largetext.LargeTextCoroutine
import com.mivenia.gigatext.largetext.LargeTextFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisplayOrderUpdate private constructor(
    private val position: Int,
    private val cardId: Long,
    private val fragment: LargeTextFragment?,
) {
    constructor(position: Int, cardId: Long) : this(position, cardId, null)

    constructor(fragment: LargeTextFragment, cardId: Long) : this(0, cardId, fragment)

    // Display orders are stored one-based.
    suspend fun updateDisplayOrder(database: AppDatabase): Any? {
        val queries = database.cardQueries
        // Binds position + 1 and cardId to the two placeholders, so index 2 stores 3; the same
        // numeric identifier is reused for notifyTables.
        val result = queries.sqlDriver().execute(
            -1313121198,
            "UPDATE Card\n    SET displayOrder = ?\n    WHERE _id = ?",
            2,
            CardFieldBinder(position + 1L, cardId, 1)
        )
        queries.notifyTables(-1313121198, TableChangeListener(12))
        return result
    }

    suspend fun deleteCard() {
        // Deleting needs the fragment form; a position-only instance throws here.
        val fragment = fragment!!
        fragment.cardsRepository.deleteCard(cardId)
        withContext(Dispatchers.Main, LargeTextCoroutine(fragment, null, 1))
    }
}
