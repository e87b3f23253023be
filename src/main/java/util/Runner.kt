package util

object Runner {
    /** Runs a deferred UI action now, on the caller's (main) thread. */
    fun run(action: Function0<*>) {
        // There is no thread switch. Called off the main thread, the action runs there.
        action.invoke()
    }
}
