/*
 * Covers attaching an image to a new card from the editor in three ways: picking a file, pasting a
 * link that is then downloaded, and the paywall that blocks the pick once the trial has ended.
 * pick() answers the activity-for-result request that the editor starts, either with a file uri or
 * with a cancellation. paste() hands a link to the text field as clipboard content. storedCards()
 * forces a refresh before it reads the published list. A local HTTP server serves the png bytes at
 * one path, and is stopped later so the request itself fails. Attached media are checked byte for
 * byte against files under MediaStorage.mediaDir.
 */
package app.cards

import analytics.Analytics
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.cards.db.CardEntity
import app.purchases.PurchaseStrings
import app.services.ServiceLocator
import com.mivenia.gigatext.GigaTextApplication
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import com.mivenia.gigatext.homeList
import com.mivenia.gigatext.idleUntil
import com.mivenia.gigatext.proceedOnTrialSheet
import com.mivenia.gigatext.startApp
import com.mivenia.gigatext.views
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * The bytes written to the picked file and sent by the local server; stored copies must match
     * them exactly.
     */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    private val repository get() = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository

    @Suppress("UNCHECKED_CAST")
    private fun storedCards(): List<CardEntity> {
        repository.forceRefresh("test")
        idle()
        return repository.cardsLiveData.value!!.cards as List<CardEntity>
    }

    /** Opens the editor for a new card from the home screen. */
    private fun openEditor(): MainActivity {
        PurchaseStrings.showing = false
        val activity = startApp()
        activity.findViewById<View>(R.id.cards_fab_create)!!.performClick()
        idle()
        return activity
    }

    /** Picks [uri] (null: the picker is cancelled) through the editor's pick-image button. */
    private fun pick(activity: MainActivity, uri: Uri?) {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.editor_pick_image)!!.performClick()
        // Takes the request that the pick button started, so receiveResult answers that same
        // request.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // A cancelled pick still carries an Intent, whose data is null.
        shadowOf(activity).receiveResult(request, if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun paste(activity: MainActivity, link: String) {
        // SOURCE_CLIPBOARD makes the content arrive as a paste; the link is both the clip item and
        // the link uri.
        val content = ContentInfoCompat.Builder(ClipData.newRawUri("", Uri.parse(link)), ContentInfoCompat.SOURCE_CLIPBOARD)
            .setLinkUri(Uri.parse(link)).build()
        // performReceiveContent delivers the content to the text field the way a real paste would.
        ViewCompat.performReceiveContent(ShadowDialog.getLatestDialog().findViewById(R.id.editor_text)!!, content)
        idle()
    }

    @Test
    fun onTrialAPickedImageIsCopiedAttachedAndShownLarge() {
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png").apply { writeBytes(png) }
        val activity = openEditor()
        pick(activity, Uri.fromFile(image))
        // Attaching an image is gated, so the card is saved only after the trial sheet is passed.
        proceedOnTrialSheet(activity)
        // Waits until the large view has a drawable instead of running a fixed number of idle
        // rounds.
        idleUntil { activity.findViewById<ImageView>(R.id.large_text_image)?.drawable != null }

        val card = storedCards().single()
        // The stored file is a copy under mediaDir, named by card.mediaFile, and equal to the
        // picked bytes.
        assertTrue(png.contentEquals(MediaStorage.mediaDir.resolve(card.mediaFile!!).readBytes()))
        assertTrue(activity.findViewById<ImageView>(R.id.large_text_image)!!.let { it.visibility == View.VISIBLE && it.drawable != null })

        // Goes back to the home list, where the card's thumbnail must load as well.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { homeList(activity).findViewById<ImageView>(R.id.card_image)?.drawable != null }
        assertTrue(homeList(activity).findViewById<ImageView>(R.id.card_image)!!.let { it.visibility == View.VISIBLE && it.drawable != null })
    }

    @Test
    fun onTrialAPastedLinkIsDownloadedOrTellsThatItCouldNot() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val found = exchange.requestURI.path == "/pic.png"
            // A length of -1 sends the 404 with no body; a 200 announces exactly png.size bytes.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) png.size.toLong() else -1)
            if (found) exchange.responseBody.write(png)
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        // Pastes the link in a new editor; the download fails with a message naming it.
        val pasteFailing = { link: String ->
            val activity = openEditor()
            paste(activity, link)
            proceedOnTrialSheet(activity)
            idleUntil { views(activity.window.decorView).filterIsInstance<TextView>().any { it.text.startsWith("Could not download") } }
            assertTrue(views(activity.window.decorView).filterIsInstance<TextView>()
                .any { it.text == activity.getString(R.string.error_downloading, link) })
        }
        try {
            // The missing path gets a 404: the error names the link and no card is stored.
            pasteFailing("$base/missing.png")
            assertEquals(emptyList<CardEntity>(), storedCards())

            val activity = openEditor()
            paste(activity, "$base/pic.png")
            proceedOnTrialSheet(activity)
            // The download runs asynchronously, so storedCards() is polled, each time with its own
            // refresh, until a card appears.
            idleUntil { storedCards().isNotEmpty() }
            val card = storedCards().single()
            assertTrue(png.contentEquals(MediaStorage.mediaDir.resolve(card.mediaFile!!).readBytes()))
        } finally {
            // Stopping the server in finally keeps it from staying up when an assertion above
            // fails.
            server.stop(0)
        }
        // With the server gone the request itself fails: the same message, and no further card.
        pasteFailing("$base/pic.png")
        // Only the card from the successful download is stored.
        assertEquals(1, storedCards().size)
    }

    @Test
    fun withoutEntitlementThePaywallShowsAndACancelledPickChangesNothing() {
        // Two days past the trial start, rerunning setup leaves products without the trial.
        Analytics.trialStartedAt.setValue(Analytics.INSTANCE, Analytics.PROPERTIES[0], System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        (RuntimeEnvironment.getApplication() as GigaTextApplication).onCreate()
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png").apply { writeBytes(png) }
        var activity = openEditor()
        pick(activity, Uri.fromFile(image))
        // The pick opens the paywall, which shows the premium features title, and nothing is
        // stored.
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
            .any { it.text == activity.getString(R.string.premium_features) })
        assertEquals(emptyList<CardEntity>(), storedCards())

        activity = openEditor()
        // The editor is kept before the pick, because a cancelled pick is expected to close it.
        val editor = ShadowDialog.getLatestDialog()
        pick(activity, null)
        assertFalse(editor.isShowing)
        assertEquals(emptyList<CardEntity>(), storedCards())
    }
}
