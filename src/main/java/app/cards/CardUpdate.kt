package app.cards

import app.editor.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CardUpdate(
    private val database: AppContainer,
    private val cardId: Long,
    private val colorHex: Int,
    private val field: Int,
) : suspend (CoroutineScope) -> Unit {
    /** ColorTintAction's form: the body of a coroutine it launches after a colour pick. */
    constructor(database: AppContainer, cardId: Long, colorHex: Int, completion: Continuation<*>?, field: Int) : this(database, cardId, colorHex, field)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Field 0 selects the background colour; every other value, not just 1, updates the text
        // colour.
        if (field == 0) {
            database.repository.updateBackgroundColor(cardId, colorHex)
        } else {
            database.repository.updateTextColor(cardId, colorHex)
        }
    }
}
