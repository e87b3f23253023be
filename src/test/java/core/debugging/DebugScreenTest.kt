/*
 * Opens the debug screen through settings and About, then checks its route rows. The tests cover
 * their order, the log share chooser, the colours screen, a crash reaching the crash handler and a
 * factory reset that deletes the data folder. routeRow lays the list out first so every route row
 * has a view. It then returns the first TextView whose text is exactly the route.
 */
package core.debugging

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import app.infocard.OneLineItem
import app.ui.ActivityActionJob
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import com.mivenia.gigatext.startApp
import com.mivenia.gigatext.telemetryRows
import com.mivenia.gigatext.views
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telemetry.TelemetryProvider

@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * The !! fails when no fragment is primary in the nav host.
     */
    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** Opens the debug screen the way a user does: settings, About, then the debug row. */
    private fun openDebugScreen(): MainActivity {
        val activity = startApp()
        activity.findViewById<View>(R.id.cards_settings_button)!!.performClick()
        idle()
        (shown(activity) as PreferenceFragmentCompat).findPreference<Preference>(activity.getString(R.string.about))!!.performClick()
        idle()
        (shown(activity) as PreferenceFragmentCompat).findPreference<Preference>(activity.getString(R.string.pref_debug_ui))!!.performClick()
        idle()
        return activity
    }

    private fun routeRow(activity: MainActivity, route: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.debug_flags_list)!!
        // AT_MOST with 4000 px lets the list wrap its rows while leaving room for all of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // first throws NoSuchElementException when no row shows that exact text.
        return views(list).filterIsInstance<TextView>().first { it.text == route }
    }

    @Test
    fun theDebugScreenListsItsRoutesSharesTheLogAndOpensTheColoursScreen() {
        val activity = openDebugScreen()
        assertTrue(shown(activity) is DebugFragment)
        val list = activity.findViewById<RecyclerView>(R.id.debug_flags_list)!!
        routeRow(activity, "/crash")
        // Only texts starting with / are route labels, and the list must show exactly these four
        // in this order.
        assertEquals(listOf("/crash", "/logcat", "/colors", "/factory-reset"),
            views(list).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.startsWith("/") })

        routeRow(activity, "/logcat").performClick()
        // Tapping /logcat starts a chooser to share the log.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.application).nextStartedActivity.action)
        // A row without an action, bound to a recycled route row, is inert.
        val recycled = routeRow(activity, "/logcat")
        OneLineItem("Plain", null).run { bind(initializeViewBinding(recycled)) }
        // Binding must clear the listener and the clickable and focusable flags left by the route;
        // performClick returns false when there is no listener.
        assertFalse(recycled.isClickable || recycled.isFocusable || recycled.performClick())

        routeRow(activity, "/colors").performClick()
        idle()
        assertEquals(R.id.materialYouColorsFragmentDest, (activity.navControllerLazy.value as NavController).currentDestination!!.id)
    }

    @Test
    fun theCrashRouteCrashesIntoTheCrashHandler() {
        val activity = openDebugScreen()
        // The crash is thrown straight out of performClick, so it is caught here on the test
        // thread.
        val crash = runCatching { routeRow(activity, "/crash").performClick() }.exceptionOrNull()!!
        // Android's own handler comes after the app's; a JVM test has none to hand on to (README).
        runCatching { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash) }
        // The handler writes a CRASH row, and this waits until one whose stack trace holds the
        // test crash message appears.
        val rows = telemetryRows(TelemetryProvider.getInstance(), "SELECT stackTrace FROM Log WHERE type = 'CRASH'") { rows ->
            rows.any { it[0]!!.contains("Test crash from the debug screen") } }
        assertTrue(rows.any { it[0]!!.contains("Test crash from the debug screen") })
    }

    @Test
    fun theFactoryResetDeletesTheAppData() {
        val activity = startApp()
        // A throwaway data folder: the databases that the test run keeps open stay where they are.
        val data = Files.createTempDirectory("data").toFile()
        File(data, "files/kept.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        // Pointing dataDir at the temp folder confines the reset's deletion to it.
        activity.applicationContext.applicationInfo.dataDir = data.path
        // The reset's deleting step; the route then shows a message and ends the process.
        @Suppress("UNCHECKED_CAST")
        runBlocking { (ActivityActionJob(activity, null, 3) as suspend CoroutineScope.() -> Any?)(this) }
        // The folder itself is removed, not just its contents.
        assertFalse(data.exists())
    }
}
