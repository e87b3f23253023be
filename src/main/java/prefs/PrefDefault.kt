/*
 * Backs a Boolean property with the default shared preferences, reading defaultValue while key is
 * unset.
 */
package prefs

import kotlin.reflect.KProperty

/** A Boolean preference with its default. */
class PrefDefault(val key: String, private val defaultValue: Boolean) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        sharedPreferences().getBoolean(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // apply() writes to disk in the background, but the next getValue already sees the new
        // value.
        sharedPreferences().edit().putBoolean(key, value).apply()
    }
}
