package app.cards

import app.cards.work.ResumableTask
import app.prefs.AppPrefs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the intro info card shows: until it is dismissed, and again whenever no card is stored.
 * The count is ResumableTask kind 4 (countCards); FirstRunCheck (excluded) was this check's draft.
 */
class IntroCardCheck(private val repository: CardsRepository, completion: Continuation<*>?) : suspend () -> Boolean {
    /**
     * Shows the intro card whenever it was never dismissed, and otherwise only while no card is
     * stored.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Boolean {
        if (AppPrefs.introCardDismissed.get() == 0L) return true
        val count = withContext(Dispatchers.IO, ResumableTask(repository, null, 4) as suspend CoroutineScope.() -> Any?)
        // Any nonzero count hides the card. The result must be a Number, or the cast throws.
        return (count as Number).toLong() == 0L
    }
}
