/*
 * Writes a picked colour to a stored card: field 0 updates the background colour and any other
 * value updates the text colour.
 */
package app.cards

import app.editor.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CardUpdate(
    private val container: AppContainer,
    private val cardId: Long,
    private val color: Int,
    private val field: Int,
) : suspend (CoroutineScope) -> Unit {
    /** ColorTintAction's form: the body of a coroutine it launches after a colour pick. */
    constructor(container: AppContainer, cardId: Long, color: Int, completion: Continuation<*>?, field: Int) : this(container, cardId, color, field)

    /**
     * The coroutine entry delegates to the operator form, so both calls do the same write.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (field == 0) {
            container.repository.updateBackgroundColor(cardId, color)
        } else {
            container.repository.updateTextColor(cardId, color)
        }
    }
}
