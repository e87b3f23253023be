package routing

import android.app.Activity
import android.util.Log
import android.util.TypedValue
import app.cards.work.ResumableTask
import app.ui.ColorUtilsKt
import app.util.Helpers
import app.utils.ShareLogsInvocationHandler
import com.mivenia.gigatext.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The debug screen's routes (see app.debug.DebugRoutes), by kind: 20 "/crash" throws a test crash,
 * 21 "/logcat" shares the app's log lines, 22 "/colors" logs the theme colours, 23 "/factory-reset"
 * deletes the app data and ends the process (ResumableTask 7). Each gets the activity it runs in.
 */
class RouteHandler(@JvmField val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when (kind) {
            // Uncaught, so it goes through the crash handler like a real crash.
            20 -> throw RuntimeException("Test crash from the debug screen")
            21 -> ShareLogsInvocationHandler.invoke()
            22 -> {
                // One line per theme colour, as <item> elements that can be pasted into a theme.
                val colors = listOf(
                    "colorSurface" to R.attr.colorSurface, "colorOnSurface" to R.attr.colorOnSurface,
                    "colorPrimary" to R.attr.colorPrimary, "colorOnPrimary" to R.attr.colorOnPrimary,
                    "colorSecondary" to R.attr.colorSecondary, "colorOnSecondary" to R.attr.colorOnSecondary,
                    "android:textColorPrimary" to android.R.attr.textColorPrimary,
                )
                for ((name, attribute) in colors) {
                    val value = TypedValue()
                    activity.theme.resolveAttribute(attribute, value, true)
                    Log.e("MaterialYouColors", "<item name=\"$name\">${ColorUtilsKt.HtmlColor(value.data)}</item>")
                }
                Helpers.showMessage(activity, "Theme colours written to the log")
            }
            else -> CoroutineScope(Dispatchers.Main).launch(
                block = ResumableTask(activity, null, 7) as suspend CoroutineScope.() -> Unit)
        }
    }
}
