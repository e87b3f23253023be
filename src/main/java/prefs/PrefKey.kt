package prefs

import kotlin.reflect.KProperty

/** A String preference; absent, it reads as [defaultValue]'s result, or null without one. */
class PrefKey(val key: String, private val defaultValue: (() -> Any?)?, flags: Int) {
    /**
     * A stored value wins; defaultValue runs on every read while unset, and its result is never
     * stored.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        sharedPreferences().getString(key, null) ?: defaultValue?.invoke() as String?

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        sharedPreferences().edit().putString(key, value).apply()
    }
}
