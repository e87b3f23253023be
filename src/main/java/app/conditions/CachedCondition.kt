package app.conditions

import app.prefs.AppPrefs
import lifecycle.Detachable

/**
 * Holds while the premium info card was never dismissed: the dismissal time is kept in
 * AppPrefs.premiumCardDismissed and read once (then cached). One shared instance: ConditionDefaults.
 */
class CachedCondition : DisplayCondition, Detachable {
    private val dismissedAt by lazy { AppPrefs.premiumCardDismissed.get() }
    @Volatile private var dismissedNow = false

    override suspend fun isMet(): Boolean = !dismissedNow && dismissedAt == 0L

    override fun detach() {
        // Set first so isMet turns false at once, even though the cached dismissedAt keeps the
        // value it read earlier.
        dismissedNow = true
        AppPrefs.premiumCardDismissed.update()
    }
}
