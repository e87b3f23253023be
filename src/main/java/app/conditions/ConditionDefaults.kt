package app.conditions

/** Conditions shared by the info cards. */
object ConditionDefaults {
    /**
     * Created on first access, then shared by every caller.
     */
    @JvmField val cachedCondition: Lazy<CachedCondition> = lazy { CachedCondition() }
}
