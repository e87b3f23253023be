/*
 * Returns true when the CardStats count is zero; otherwise runs ResumableTask on the IO dispatcher
 * and returns whether its numeric result is zero.
 */
package app.cards

import app.stats.CardStats
import app.cards.work.ResumableTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstRunCheck(
    private val repository: CardsRepository
) {
    suspend operator fun invoke(): Boolean {
        val count = CardStats.instance.count()
        if (count == 0L) return true
        val storedCount = withContext(Dispatchers.IO, ResumableTask(repository, null, 4))
        return (storedCount as Number).toLong() == 0L
    }
}
