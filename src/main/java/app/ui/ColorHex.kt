package app.ui

/** The colour as the hex string cards store, e.g. "#007aff" (alpha dropped). */
fun Int.toHex(): String = ColorUtilsKt.HtmlColor(this)
