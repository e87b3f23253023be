/*
 * Exercises the card repository directly, using the instance the service locator hands out.
 * Results are read in two ways. cards() waits for the card list the repository publishes to
 * cardsLiveData, pumping the main looper because that list arrives on later messages. stored()
 * asks the database for one card by id and gets null when there is none. The tests cover inserting
 * and updating each field, the three-card limit and a saved display order, incognito mode kept in
 * a preference, and a cancelled caller waiting inside querySafely.
 */
package app.cards

import android.os.Looper
import androidx.preference.PreferenceManager
import app.cards.db.CardEntity
import app.services.ServiceLocator
import app.util.ViewUtils.Companion.querySafely
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardsRepositoryTest {
    private val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository

    /** The next card list the repository publishes that [matches]. */
    @Suppress("UNCHECKED_CAST")
    private fun cards(matches: (List<CardEntity>) -> Boolean = { true }): List<CardEntity> {
        // Each round drains the main looper, checks the published list, then sleeps 10 ms, so the
        // wait lasts at least about two seconds before it gives up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (repository.cardsLiveData.value?.cards as List<CardEntity>?)?.let { if (matches(it)) return it }
            // A refresh that started earlier may publish last: ask again now and then.
            if (it % 50 == 49) repository.forceRefresh("test")
            Thread.sleep(10)
        }
        // Reached only when none of the 200 looks found a matching list; the message shows the
        // last value the live data held, which may be null.
        throw AssertionError("no card list like that: " + repository.cardsLiveData.value)
    }

    private fun stored(id: Long): CardEntity? = runBlocking {
        // The block is cast to a suspend function with the database as receiver and called on it;
        // its result is cast to CardEntity?, so an id with no row gives null, as the delete check
        // relies on.
        repository.getDatabase().querySafely("test", "find") { (CardCoroutine(1, id, null) as suspend app.database.AppDatabase.() -> Any?)(this) } as CardEntity?
    }

    @Test
    fun addsUpdatesAndDeletesCards() = runBlocking {
        // insertCard returns the new row's id, which every update call and stored() below use.
        val id = repository.insertCard("Hello", null, null, null, null, 0L, null)
        assertEquals("Hello", cards { it.size == 1 }.single().text)
        repository.updateText(id, "Bonjour")
        repository.updateName(id, "Greeting")
        repository.updateTextColor(id, 0xFF112233.toInt())
        repository.updateBackgroundColor(id, 0xFFFFEEDD.toInt())
        repository.updateShadowRadius(id, 4L)
        repository.updateMediaFile(id, "a.png", "image/png")
        val card = stored(id)!!
        // Colours are stored as #RRGGBB text: the int 0xFF112233 comes back as #112233 with its
        // alpha byte gone, and uppercase() makes the check ignore the case of the hex letters.
        assertEquals(listOf("Bonjour", "Greeting", "#112233", "#FFEEDD", 4L, "a.png", "image/png"),
            listOf(card.text, card.name, card.textColor?.uppercase(), card.backgroundColor?.uppercase(), card.shadowRadius, card.mediaFile, card.mediaType))
        repository.deleteCard(id)
        // stored() reads the database itself, so this confirms the delete reached storage; the
        // wait on the next line confirms the published list followed it.
        assertNull(stored(id))
        assertTrue(cards { it.isEmpty() }.isEmpty())
    }

    @Test
    fun listsThreeCardsWithoutUnlimitedHistoryInDisplayOrder() = runBlocking {
        // Four cards go in while unlimited history is off, so a published list holds only three of
        // them.
        val ids = (1..4).map { repository.insertCard("Card $it", null, null, null, null, 0L, null) }
        assertEquals(3, cards { it.size == 3 }.size)
        // Saves the reversed ids as the display order, so the last inserted card should now lead.
        DisplayOrderSync(ids.reversed(), repository).saveOrder()
        repository.unlimitedHistoryEnabled = true
        // The refresh comes after the flag is set, so the list it publishes is built with all four
        // cards.
        repository.forceRefresh("test")
        // The check on first() skips a four-card list still in insertion order, which a refresh
        // started before saveOrder could publish last.
        val shown = cards { it.size == 4 && it.first().id == ids.last() }
        assertEquals(ids.reversed(), shown.map { it.id })
    }

    @Test
    fun incognitoKeepsOneCardInMemoryAndStoresNothing() = runBlocking {
        val kept = repository.insertCard("Saved", null, null, null, null, 0L, null)
        // commit() writes at once, so the next insert already sees incognito on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("pref_incognito", true).commit()
        // -1 comes back for a card that got no row, yet it is still held in memory as currentCard.
        assertEquals(-1L, repository.insertCard("Secret", null, null, null, null, 0L, null))
        assertEquals("Secret", repository.currentCard!!.text)
        // A delete made during incognito leaves the stored card in place.
        repository.deleteCard(kept)
        assertEquals("Saved", stored(kept)!!.text)
        // Probes ids 1 to 3 and finds only kept, so the secret card was never written; this relies
        // on rows in this test's database being numbered from 1.
        assertEquals(listOf(kept), (1..3L).mapNotNull { stored(it)?.id })
    }

    @Test
    fun aQueryWhoseCallerIsCancelledEndsTheCallerInsteadOfGivingNull() = runBlocking {
        var resumed = false
        // The block waits 10 s, far longer than the 200 ms before the cancel, so the caller is
        // still suspended inside querySafely when it is cancelled.
        val caller = launch { repository.getDatabase().querySafely("test", "slow") { delay(10_000) }; resumed = true }
        delay(200)
        caller.cancelAndJoin()
        // If querySafely caught the cancellation and returned null, the caller would carry on and
        // set resumed.
        assertFalse(resumed)
    }
}
