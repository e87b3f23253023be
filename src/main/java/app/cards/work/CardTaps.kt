package app.cards.work

import app.cards.CardsRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** [CardsRepository.insertCard] for the hand-written suspend lambdas that pass their own continuation. */
fun CardsRepository.addCard(
    text: String?, mediaFile: String?, mediaType: String?, textColor: String?, backgroundColor: String?,
    shadowRadius: Long, name: String?, continuation: Continuation<Any?>,
): Any? = suspend { insertCard(text, mediaFile, mediaType, textColor, backgroundColor, shadowRadius, name) }
    .startCoroutineUninterceptedOrReturn(continuation)

/** A tapped card: remembered as the card to open, which the tap's follow-up action (CardsAction 11) does. */
fun CardsRepository.handleCard(id: Long, continuation: Continuation<Any?>): Any? {
    // Only records the id; nothing is opened here. It returns Unit at once and never
    // COROUTINE_SUSPENDED, so callers resume without waiting.
    tappedCardId = id
    return Unit
}
