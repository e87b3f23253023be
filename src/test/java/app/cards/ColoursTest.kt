/*
 * Drives the card editor in a running activity to check that colour and shadow choices depend on
 * purchase state. editStoredCard stores one card with colours #FFFFFF and #000000 (the latter is
 * its background), starts the app, opens the card large and then opens its editor sheet. pickBlue
 * works the colour picker dialog that a given editor button opens. After each step idle() pumps
 * the main looper, because dialogs, database writes and list refreshes finish on later messages.
 * One test runs during the trial and expects the choices saved and shown; the other moves the
 * trial start two days back and expects the paywall and an unchanged card.
 */
package app.cards

import analytics.Analytics
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import app.cards.db.CardEntity
import app.purchases.PurchaseStrings
import app.services.ServiceLocator
import com.flask.colorpicker.ColorPickerView
import com.mivenia.gigatext.GigaTextApplication
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import com.mivenia.gigatext.proceedOnTrialSheet
import com.mivenia.gigatext.startApp
import com.mivenia.gigatext.tapFirstCard
import com.mivenia.gigatext.views
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ColoursTest {
    /**
     * Twenty rounds of draining the main looper with 20 ms pauses give background work about 400
     * ms to post its results.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private val repository get() = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository

    @Suppress("UNCHECKED_CAST")
    private fun storedCard(): CardEntity {
        // Forcing a refresh makes the live data show what is stored now instead of a list
        // published earlier.
        repository.forceRefresh("test")
        idle()
        return (repository.cardsLiveData.value!!.cards as List<CardEntity>).single()
    }

    /** Opens the editor of a stored card from its large-text screen. */
    private fun editStoredCard(): MainActivity {
        PurchaseStrings.showing = false
        runBlocking { repository.insertCard("Hi", null, null, "#FFFFFF", "#000000", 0L, null) }
        val activity = startApp(1)
        tapFirstCard(activity)
        activity.findViewById<View>(R.id.large_text_edit_button)!!.performClick()
        idle()
        return activity
    }

    /** Picks pure blue in the colour picker that [button] opens and presses OK. */
    private fun pickBlue(activity: MainActivity, button: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog()
        // The SeekBars are looked up among the ColorPickerView's own child views, not the whole
        // dialog.
        val bars = views(picker.window!!.decorView)
            .filterIsInstance<ColorPickerView>().single().let { views(it) }.filterIsInstance<SeekBar>()
        // Setting the first bar to 240 and the second to 100 gives 0xFF0000FF, the value the trial
        // test checks.
        bars[0].progress = 240
        bars[1].progress = 100
        // button1 is the dialog's positive button; pressing it applies the chosen colour.
        picker.findViewById<View>(android.R.id.button1)!!.performClick()
        idle()
    }

    @Test
    fun onTrialAChosenColourAndTheShadowAreSavedAndShownLarge() {
        val activity = editStoredCard()
        // The editor sheet is kept now, because the picker and trial sheets opened next become the
        // latest dialog.
        val editor = ShadowDialog.getLatestDialog()
        pickBlue(activity, R.id.editor_text_color)
        // Each gated change brings up the trial sheet, so it is passed once for the colour and
        // again for the shadow.
        proceedOnTrialSheet(activity)
        editor.findViewById<CompoundButton>(R.id.editor_shadow)!!.isChecked = true
        idle()
        proceedOnTrialSheet(activity)

        val card = storedCard()
        // parseColor compares the colour as a number, so the case of the stored hex text does not
        // matter.
        assertEquals(0xFF0000FF.toInt(), android.graphics.Color.parseColor(card.textColor))
        // The shadow checkbox stores a radius of 4, and the large text view shows it as 4f.
        assertEquals(4L, card.shadowRadius)
        // The picked colour is also remembered in the repository's preferences as the last used
        // text colour.
        assertEquals(card.textColor, CardsRepository.prefs.lastUsedTextColor)
        val text = activity.findViewById<TextView>(R.id.large_text_text)!!
        assertEquals(0xFF0000FF.toInt(), text.currentTextColor)
        assertEquals(4f, text.shadowRadius)
    }

    @Test
    fun withoutEntitlementThePaywallShowsAndTheColourStays() {
        // Moves the trial start two days back and reruns application setup, so products are no
        // longer on trial.
        Analytics.trialStartedAt.setValue(Analytics.INSTANCE, Analytics.PROPERTIES[0], System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        (RuntimeEnvironment.getApplication() as GigaTextApplication).onCreate()
        val activity = editStoredCard()
        pickBlue(activity, R.id.editor_background_color)

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The latest dialog has no Proceed text, so it is not the trial sheet that would let the
        // colour through.
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
            .none { it.text == activity.getString(R.string.proceed) })
        // The background is still #000000, as inserted.
        assertEquals("#000000", storedCard().backgroundColor)
    }
}
