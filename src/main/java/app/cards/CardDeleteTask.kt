package app.cards

import com.mivenia.gigatext.largetext.LargeTextFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The large-text screen's "card deleted in the editor" task: deletes the card, then navigates back.
 * Delegates to [DisplayOrderUpdate] (fragment, id).deleteCard(); the continuation argument is unused.
 */
class CardDeleteTask(
    private val fragment: LargeTextFragment,
    private val cardId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new DisplayOrderUpdate is built on each run from the stored fragment and id.
        DisplayOrderUpdate(fragment, cardId).deleteCard()
    }
}
