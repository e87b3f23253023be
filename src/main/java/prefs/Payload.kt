package prefs

import kotlin.reflect.KProperty

/** A Long preference that reads as 0 while unset. */
class Payload(val key: String, flags: Int) {
    /**
     * An unset key reads as 0, so a stored 0 looks the same as unset.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        sharedPreferences().getLong(key, 0L)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        sharedPreferences().edit().putLong(key, value).apply()
    }
}
