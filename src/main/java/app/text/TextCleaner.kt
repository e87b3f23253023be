package app.text

/** Cleans what was typed into the editor before it is stored: trimmed, and null when nothing is left. */
object TextCleaner {
    /**
     * For example, "  hi " gives "hi", and "   " gives null.
     */
    @JvmStatic
    fun clean(text: String): String? = text.trim().ifEmpty { null }
}
