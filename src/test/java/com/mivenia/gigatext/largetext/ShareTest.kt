/*
 * Opens a card on the large-text screen and presses share. Sharing draws the screen into a PNG, so
 * the whole window is laid out at 1080×1920 first and the test runs in native graphics mode. The
 * chooser's inner send intent must have the image type and a content URI of the app's provider.
 * That URI must point to a file in the cache's shared folder whose EXIF description holds the card
 * text. The intent's text must be the card text plus the footer.
 */
package com.mivenia.gigatext.largetext

import com.mivenia.gigatext.tapFirstCard
import com.mivenia.gigatext.startApp
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.exifinterface.media.ExifInterface
import app.cards.CardsRepository
import app.services.ServiceLocator
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun openCard(): MainActivity {
        val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository
        runBlocking { repository.insertCard("Hi", null, null, null, null, 0L, null) }
        val activity = startApp(1)
        tapFirstCard(activity)
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return activity
    }

    @Test
    fun sharingSendsAPngFromTheAppsProviderWithTheFooter() {
        val activity = openCard()
        activity.findViewById<View>(R.id.large_text_share_button)!!.performClick()
        // The image is drawn and written in the background: wait for the chooser.
        var chooser: Intent? = null
        // Each round idles about 200 ms, so polling gives up after about 20 s; once the chooser is
        // found, later rounds do nothing.
        repeat(100) { if (chooser == null) { idle(); chooser = shadowOf(activity).nextStartedActivity } }
        // The chooser carries the send intent in EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.mivenia.gigatext.provider", uri.authority)
        val shared = File(File(activity.cacheDir, "shared"), uri.lastPathSegment!!)
        assertEquals("Hi", ExifInterface(shared).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION))
        // The footer's argument is the app name and the main URL joined by ": ".
        val author = activity.getString(R.string.app_name) + ": " + activity.getString(R.string.url_main)
        assertEquals("Hi\n" + activity.getString(R.string.sent_via_app, author), send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
