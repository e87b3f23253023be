/*
 * Tests the startup update check against a local stub server that serves a versions feed. Each
 * test writes the feed, starts the app and waits for the update prompt or for the activity to
 * finish. It then stops the server so the next server can take the same port. A second start calls
 * the application's onCreate again after the server is gone, so only data kept from the first
 * start can drive it. The last test drives the package-replaced broadcast instead.
 */
package app.updates

import android.app.Dialog
import android.content.Intent
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.mivenia.gigatext.GigaTextApplication
import com.mivenia.gigatext.R
import com.mivenia.gigatext.idleUntil
import com.mivenia.gigatext.startApp
import com.mivenia.gigatext.views
import android.widget.TextView
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {
    /** The stub server, on the port the feed setting names, serving a feed whose newest version has [versionCode]. */
    private fun serve(versionCode: Int) = StubServer(Files.createTempDirectory("feed").toFile(), 8089).also {
        // The feed also lists another package at code 99. The equal-version test still shows no
        // prompt, so that entry is not what the check compares.
        it.folder.resolve("versions.json").writeText("""{"versions":[
            {"package_name":"com.mivenia.gigatext","version_name":"9.0","version_code":$versionCode,"min_sdk_level":21},
            {"package_name":"other.app","version_code":99}]}""")
    }

    /**
     * Only the latest dialog counts, and only if one of its TextViews shows the update text, so
     * any other dialog reads as no prompt.
     */
    private fun prompt(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { dialog ->
        views(dialog.window!!.decorView).filterIsInstance<TextView>().any { it.text == RuntimeEnvironment.getApplication().getString(R.string.update_available) }
    }

    private fun startAndWait() {
        val activity = startApp()
        // When no prompt comes and the activity stays open, this waits the helper's full time
        // before returning.
        idleUntil { prompt() != null || activity.isFinishing }
    }

    @Test
    fun aNewerVersionShowsThePromptAndASecondStartReadsTheDiskCopy() {
        val server = serve(2)
        startAndWait()
        server.stop()
        assertTrue(prompt()!!.isShowing)

        // Clearing the recorded dialogs lets the next prompt() see only a dialog raised by the
        // second start.
        ShadowDialog.reset()
        (RuntimeEnvironment.getApplication() as GigaTextApplication).onCreate()
        startAndWait()
        assertTrue(prompt()!!.isShowing)
    }

    @Test
    fun anEqualVersionOrNoServerShowsNothing() {
        val server = serve(0)
        startAndWait()
        server.stop()
        assertFalse(prompt() != null)

        // Deleting the cached feed copy leaves the restart with neither a server nor a disk copy.
        RuntimeEnvironment.getApplication().cacheDir.resolve("versions.json").delete()
        (RuntimeEnvironment.getApplication() as GigaTextApplication).onCreate()
        startAndWait()
        assertFalse(prompt() != null)
    }

    @Test
    fun anUpdateKeepsTheInstalledVersion() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 5
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        // The stored code is read through the delegated property's getter, and the wait lets the
        // broadcast's handling run on the main looper.
        idleUntil { PackageReplacedHandler.installedVersionCode.getValue(PackageReplacedHandler.INSTANCE, PackageReplacedHandler.delegatedProperties[0]) == 5L }
        assertEquals(5L, PackageReplacedHandler.installedVersionCode.getValue(PackageReplacedHandler.INSTANCE, PackageReplacedHandler.delegatedProperties[0]))
    }
}
