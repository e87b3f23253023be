package app.res

import android.content.Context

/**
 * The spread passes each argument separately, not as one array.
 */
object ResourceStrings {
    /** The string resource [resId] with [args] filled into its placeholders. */
    @JvmStatic
    fun format(context: Context, resId: Int, vararg args: Any?): String = context.getString(resId, *args)
}
