package app.conditions

import lifecycle.Detachable

/** Holds until the card is dismissed in this process; hides the card at once, before any refresh reads prefs. */
class SimpleCondition : DisplayCondition, Detachable {
    /**
     * Volatile, so a dismissal on one thread is seen by isMet on another.
     */
    @Volatile private var dismissed = false

    override suspend fun isMet(): Boolean = !dismissed

    override fun detach() {
        dismissed = true
    }
}
