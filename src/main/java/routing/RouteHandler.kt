package routing

import android.app.Activity
import androidx.navigation.Navigation
import app.cards.work.ResumableTask
import app.utils.ShareLogsInvocationHandler
import com.mivenia.gigatext.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The debug screen's routes (see app.debug.DebugRoutes), by kind: 20 "/crash" throws a test crash,
 * 21 "/logcat" shares the app's log lines, 22 "/colors" opens the theme colours screen (MaterialYouColorsFragment), 23 "/factory-reset"
 * deletes the app data and ends the process (ResumableTask 7). Each gets the activity it runs in.
 */
class RouteHandler(@JvmField val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // Kinds 20 to 22 are matched. Any other kind runs the factory reset.
        when (kind) {
            // Uncaught, so it goes through the crash handler like a real crash.
            20 -> throw RuntimeException("Test crash from the debug screen")
            21 -> ShareLogsInvocationHandler.invoke()
            // Throws unless the activity's layout holds nav_host_fragment.
            22 -> Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.materialYouColorsFragmentDest)
            else -> CoroutineScope(Dispatchers.Main).launch(
                block = ResumableTask(activity, null, 7) as suspend CoroutineScope.() -> Unit)
        }
    }
}
