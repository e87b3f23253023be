package app.conditions

/** Holds once [delayMs] have passed since [sinceMs]; never while [sinceMs] is 0 (the event has not happened). */
class TimeCondition(private val sinceMs: Long, private val delayMs: Long) : DisplayCondition {
    /**
     * For example, sinceMs 1000 with delayMs 500 holds from time 1500 on.
     */
    override suspend fun isMet(): Boolean = sinceMs != 0L && System.currentTimeMillis() >= sinceMs + delayMs
}
