/*
 * Drives the settings screens from the home screen's settings button. screen() finds the current
 * preference screen as the nav host's primary fragment. click() taps a preference by its key, read
 * from a string resource, then idles so navigation and dialogs settle. The tests cover incognito,
 * the orientation dialog, About with back navigation, and feedback mail with its telemetry row and
 * clipboard report. They also cover the troubleshooting switch, the product rows with a failing
 * purchase, and the About links.
 */
package com.mivenia.gigatext.settings

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.cards.CardItem
import app.cards.CardsRepository
import app.services.ServiceLocator
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import com.mivenia.gigatext.homeItems
import com.mivenia.gigatext.views
import android.widget.TextView
import com.mivenia.gigatext.telemetryRows
import telemetry.TelemetryProvider
import com.mivenia.gigatext.startApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import telemetry.Telemetry

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Throws a ClassCastException when the current screen is not a preference screen, so call it
     * only after navigating to one.
     */
    private fun screen(activity: MainActivity): PreferenceFragmentCompat =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat

    private fun click(activity: MainActivity, key: Int) {
        screen(activity).findPreference<Preference>(activity.getString(key))!!.performClick()
        idle()
    }

    private fun openSettings(): MainActivity {
        val activity = startApp(1)
        activity.findViewById<View>(R.id.cards_settings_button)!!.performClick()
        idle()
        return activity
    }

    private fun destination(activity: MainActivity) = (activity.navControllerLazy.value as NavController).currentDestination!!.id

    /**
     * Waits until at least more rows exist, for about 2 s at most; with the default 0 it reads at
     * once.
     */
    private fun feedbackRows(more: Int = 0): Int =
        telemetryRows(TelemetryProvider.getInstance(), "SELECT type FROM Log WHERE type = 'FEEDBACK'") { it.size >= more }.size

    @Test
    fun mainSettingsChangeTheHomeListAndTheLargeTextSettingsAndOpenAbout() {
        runBlocking { (ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository).insertCard("Kept", null, null, null, null, 0L, null) }
        val activity = openSettings()
        assertEquals(R.id.mainSettingsFragmentDest, destination(activity))

        // Incognito is switched on first. The final check then shows that the home list hides the
        // stored card Kept.
        click(activity, R.string.pref_incognito)
        val orientation = screen(activity).findPreference<Preference>(activity.getString(R.string.pref_orientation))!!
        orientation.performClick()
        idle()
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Position 1 is the second entry in the choice list, whose stored value is portrait.
        choices.performItemClick(choices, 1, 1)
        idle()
        assertEquals("portrait", PreferenceManager.getDefaultSharedPreferences(app).getString(activity.getString(R.string.pref_orientation), null))

        click(activity, R.string.about)
        assertEquals(R.id.aboutSettingsFragmentDest, destination(activity))
        // The first back press leaves About for the main settings, and the second returns home.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.cardsFragmentDest, destination(activity))
        assertTrue(homeItems(activity).none { it is CardItem })
    }

    @Test
    fun feedbackStartsTheMailWithTheReportAndTroubleshootingAsksAndRelaunches() {
        val activity = openSettings()
        click(activity, R.string.about)

        val before = feedbackRows()
        click(activity, R.string.send_feedback)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.dataString!!.contains("?subject=Giga%20Text%201.0%20Feedback"))
        // Waiting for before + 1 rows confirms that the feedback tap logs one FEEDBACK row.
        assertEquals(before + 1, feedbackRows(before + 1))
        // The report also lands on the clipboard as non-empty text.
        assertTrue(app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.isNotEmpty())

        val troubleshooting = screen(activity).findPreference<androidx.preference.SwitchPreferenceCompat>(activity.getString(R.string.pref_troubleshooting_mode))!!
        troubleshooting.performClick()
        idle()
        // Tapping the switch only opens a confirmation dialog, and the switch stays off until that
        // is confirmed.
        assertFalse(troubleshooting.isChecked)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(Telemetry.isTroubleshootingActive())
        assertTrue(activity.isFinishing)
        // Confirming turns troubleshooting on, finishes this activity and starts MainActivity
        // again.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Switching off needs no dialog step here, and it also relaunches MainActivity.
        troubleshooting.performClick()
        idle()
        assertFalse(Telemetry.isTroubleshootingActive())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePurchaseRowListsTheProductsUnpaidAndABuyAttemptEndsInThePurchaseErrorDialog() {
        val activity = openSettings()
        val list = screen(activity).listView
        // A tall exact height makes the list bind every product row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        idle()
        assertEquals(listOf(R.string.custom_colors, R.string.unlimited_history, R.string.stickers_images_gifs).map { activity.getString(it) },
            views(list).filter { it.id == R.id.item_product_info_title }.map { (it as TextView).text.toString() })
        // Unpaid: each row offers its price button instead of a status icon.
        assertEquals(3, views(list).count { it.id == R.id.product_purchase_button_purchase && it.visibility == View.VISIBLE })
        // This purchase attempt ends in the error dialog that shows R.string.uh_oh.
        views(list).first { it.id == R.id.product_purchase_button_purchase }.performClick()
        idle()
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(views(error.window!!.decorView).filterIsInstance<TextView>().any { it.text == activity.getString(R.string.uh_oh) })
    }

    @Test
    fun aboutRatesTheAppAndHidesTheTranslateLinkForUsEnglish() {
        val activity = openSettings()
        click(activity, R.string.about)
        click(activity, R.string.rate_this_app)
        // Rate opens the store's details page for the app's package.
        assertEquals("market://details?id=com.mivenia.gigatext", shadowOf(app).nextStartedActivity.data.toString())
        // The translate row is hidden under the test's default locale.
        assertFalse(screen(activity).findPreference<Preference>(activity.getString(R.string.url_translate))!!.isVisible)
    }
}
