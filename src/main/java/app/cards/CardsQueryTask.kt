package app.cards

/** ResumableTask's name for the countCards / purge statement bodies. */
typealias CardsQueryTask = DatabaseTaskCoroutine
