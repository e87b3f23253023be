/*
 * Walks through the editor bottom sheet in a started activity. The first test creates a named card
 * and checks that it is stored and shown large with its name. It then edits the card's text from
 * the large screen and deletes it, which returns to the card list. The second test turns incognito
 * on in the settings screen, then creates and edits a card that is shown large but never stored;
 * after incognito is turned off, only the card stored beforehand is found. sheet() always returns
 * ShadowDialog's latest dialog, so each lookup reaches whichever sheet is open at that moment.
 */
package app.editor

import com.mivenia.gigatext.startApp
import com.mivenia.gigatext.homeItems
import com.mivenia.gigatext.homeList
import com.mivenia.gigatext.tapFirstCard
import com.mivenia.gigatext.idleUntil
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.cards.CardItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import app.cards.CardsRepository
import app.cards.db.CardEntity
import app.services.ServiceLocator
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditorSheetTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Suppress("UNCHECKED_CAST")
    private fun storedCards(repository: CardsRepository): List<CardEntity> {
        // The refresh makes the list reflect storage before it is read.
        repository.forceRefresh("test")
        idle()
        return repository.cardsLiveData.value!!.cards as List<CardEntity>
    }

    private fun start(): MainActivity = startApp()

    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun createEditAndDeleteACardThroughTheSheet() {
        val activity = start()
        val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository
        activity.findViewById<View>(R.id.cards_fab_create)!!.performClick()
        idle()
        sheet().findViewById<EditText>(R.id.editor_text)!!.setText("Hello")
        val name = sheet().findViewById<EditText>(R.id.editor_name)!!
        assertEquals(View.GONE, name.visibility)
        sheet().findViewById<View>(R.id.editor_show_name_button)!!.performClick()
        assertTrue(name.visibility == View.VISIBLE && name.hasFocus())
        name.setText("Greeting")
        // Sending saves the card and navigates to its large view.
        sheet().findViewById<View>(R.id.editor_send)!!.performClick()
        idle()
        val card = storedCards(repository).single()
        assertEquals(listOf("Hello", "Greeting"), listOf(card.text, card.name))
        // The nav controller is read through navControllerLazy to check where sending led.
        val navController = activity.navControllerLazy.value as NavController
        assertEquals(R.id.largeTextFragmentDest, navController.currentDestination!!.id)
        assertEquals("Greeting", activity.findViewById<TextView>(R.id.large_text_name)!!.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The home row shows the card's name.
        assertEquals("Greeting", homeList(activity).findViewById<TextView>(R.id.card_name)!!.text.toString())
        // Reopens the card large, where the edit button is.
        tapFirstCard(activity)

        activity.findViewById<View>(R.id.large_text_edit_button)!!.performClick()
        idle()
        sheet().findViewById<EditText>(R.id.editor_text)!!.setText("Bonjour")
        sheet().findViewById<View>(R.id.editor_send)!!.performClick()
        idle()
        assertEquals("Bonjour", storedCards(repository).single().text)

        activity.findViewById<View>(R.id.large_text_edit_button)!!.performClick()
        idle()
        // editor_delete_image followed by the confirmation's positive button removes the whole
        // card and returns to the card list, as the checks below show.
        sheet().findViewById<View>(R.id.editor_delete_image)!!.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        idle()
        assertEquals(emptyList<CardEntity>(), storedCards(repository))
        assertEquals(R.id.cardsFragmentDest, navController.currentDestination!!.id)
    }

    @Test
    fun anIncognitoCardIsShownLargeAndNotStored() {
        val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository
        // Stored before incognito is on; at the end it must be the only card stored.
        runBlocking { repository.insertCard("Kept", null, null, null, null, 0L, null) }
        val activity = startApp(1)
        activity.findViewById<View>(R.id.cards_settings_button)!!.performClick()
        idle()
        // The settings screen is the nav host's primary fragment; clicking the incognito
        // preference switches it on.
        val settings = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        settings.findPreference<Preference>(activity.getString(R.string.pref_incognito))!!.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.findViewById<View>(R.id.cards_fab_create)!!.performClick()
        idle()
        sheet().findViewById<EditText>(R.id.editor_text)!!.setText("Secret")
        sheet().findViewById<View>(R.id.editor_send)!!.performClick()
        // Waits for the large text to change instead of running a fixed number of idle rounds.
        idleUntil { activity.findViewById<TextView>(R.id.large_text_text)?.text == "Secret" }
        assertEquals("Secret", activity.findViewById<TextView>(R.id.large_text_text)!!.text.toString())
        activity.findViewById<View>(R.id.large_text_edit_button)!!.performClick()
        idle()
        // An incognito card can be edited; the new text is shown but not stored.
        sheet().findViewById<EditText>(R.id.editor_text)!!.setText("Secret too")
        sheet().findViewById<View>(R.id.editor_send)!!.performClick()
        idleUntil { activity.findViewById<TextView>(R.id.large_text_text)?.text == "Secret too" }
        assertEquals("Secret too", activity.findViewById<TextView>(R.id.large_text_text)!!.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // While incognito is on, the home list shows no card rows, not even the stored Kept card.
        assertTrue(homeItems(activity).none { it is CardItem })

        // Incognito is turned off directly in preferences, so storedCards() reports only what was
        // written: Kept.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(activity.getString(R.string.pref_incognito), false).commit()
        assertEquals(listOf("Kept"), storedCards(repository).map { it.text })
    }
}
