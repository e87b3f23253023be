package app.prefs

import prefs.Payload

/** The home screen's timestamp preferences: when an info card was dismissed (0 while it never was). */
object AppPrefs {
    @JvmField val introCardDismissed = Timestamp("intro_card_dismissed")
    @JvmField val premiumCardDismissed = Timestamp("premium_card_dismissed")

    /** A time in milliseconds kept in the default shared preferences (prefs.Payload). */
    class Timestamp(key: String) {
        // Defaults to 0, so get() is 0 until update() first runs.
        private var value: Long by Payload(key, 0)

        fun get(): Long = value

        /** Records the current time. */
        fun update() {
            // Overwrites any earlier time, so only the latest is kept.
            value = System.currentTimeMillis()
        }
    }
}
