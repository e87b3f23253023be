package app.conditions

/** One more thing that must hold for an info card to show (see app.infocard.LazyCardSource). */
interface DisplayCondition {
    /**
     * True while the card may show. Called from a coroutine.
     */
    suspend fun isMet(): Boolean
}
