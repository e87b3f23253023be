package app.infocard

import app.conditions.DisplayCondition
import lifecycle.Detachable

/**
 * One info card of the home screen (intro, incognito, premium): shown while [isShown] and every
 * display condition hold; its InfoCardItem is built from [content] each time it is shown. Dismissing
 * the card (ShutdownAction kind 0) detaches [children], the conditions that remember it.
 */
class LazyCardSource(
    private val isShown: suspend () -> Boolean,
    private val conditions: List<DisplayCondition>,
    private val content: () -> Content,
) {
    /**
     * With no conditions, only isShown decides.
     */
    constructor(isShown: suspend () -> Boolean, content: () -> Content) : this(isShown, emptyList(), content)

    /**
     * Computed once, at construction.
     */
    @JvmField val children: List<Detachable> = conditions.filterIsInstance<Detachable>()

    /**
     * The conditions are checked only after isShown returns true, in list order, stopping at the
     * first unmet one. An empty list passes.
     */
    suspend fun isEligible(): Boolean = isShown() && conditions.all { it.isMet() }

    val item: InfoCardItem
        get() = InfoCardItem(content(), ShutdownAction(0, this, LazyCardSource::class.java, "detach", "detach()V", 0, 0, 0))
}
