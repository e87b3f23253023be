/*
 * Checks the home list. A card's new place after a drag survives a restart of the app, except in
 * incognito, and without unlimited history only three cards are listed, along with a pill that
 * opens the paywall. home() starts the app and returns its activity together with the home
 * RecyclerView. items() reads every adapter item, and shownIds() keeps the ids of those that are
 * cards. A drag is replayed by calling the touch callback directly, onMove and then clearView,
 * rather than by sending touch events.
 */
package app.cards

import com.mivenia.gigatext.homeList
import com.mivenia.gigatext.startApp
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.infocard.TextPillItem
import app.purchases.PurchaseStrings
import app.services.ServiceLocator
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import com.mivenia.gigatext.cards.CardsFragment
import com.xwray.groupie.GroupieAdapter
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
class ReorderAndLimitTest {
    private val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun home(): Pair<MainActivity, RecyclerView> = startApp(3).let { it to homeList(it) }

    /**
     * The adapter also holds entries that are not cards, such as the pill, so callers filter by
     * type.
     */
    private fun items(list: RecyclerView) = (list.adapter as GroupieAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it) } }

    private fun shownIds(list: RecyclerView) = items(list).filterIsInstance<CardItem>().map { it.card.id }

    /** Drags the first card onto the second, as the home screen's touch helper does. */
    private fun dragFirstOntoSecond(activity: MainActivity, list: RecyclerView) {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as CardsFragment
        // Maps the adapter positions of the card items to their view holders; the !! fails if a
        // card row has not been laid out.
        val cards = items(list).withIndex().filter { it.value is CardItem }.map { list.findViewHolderForAdapterPosition(it.index)!! }
        val callback = CardsItemTouchCallback(fragment)
        // onMove returns true when the move is accepted; clearView then ends the drag, as the
        // touch helper does when the finger lifts.
        assertTrue(callback.onMove(list, cards[0], cards[1]))
        callback.clearView(list, cards[0])
        idle()
    }

    private fun setIncognito(on: Boolean) = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("pref_incognito", on).commit()

    @Test
    fun aDraggedCardKeepsItsNewPlaceExceptInIncognito() {
        runBlocking { (1..3).forEach { repository.insertCard("Card $it", null, null, null, null, 0L, null) } }
        var (activity, list) = home()
        val before = shownIds(list)
        dragFirstOntoSecond(activity, list)
        // Swapping the first two cards turns [a, b, c] into [b, a, c].
        val moved = listOf(before[1], before[0], before[2])
        // A restart rebuilds the list, so it shows the order read back from storage rather than
        // the adapter's in-memory change.
        home().let { activity = it.first; list = it.second }
        assertEquals(moved, shownIds(list))

        setIncognito(true)
        // The drag happens on the list from the last start; once incognito is off, a fresh start
        // must still show the earlier order.
        dragFirstOntoSecond(activity, list)
        setIncognito(false)
        assertEquals(moved, shownIds(home().second))
    }

    @Test
    fun withoutUnlimitedHistoryOnlyThreeCardsShowWithThePillThatOpensThePaywall() {
        PurchaseStrings.showing = false
        // Four cards against a limit of three.
        runBlocking { (1..4).forEach { repository.insertCard("Card $it", null, null, null, null, 0L, null) } }
        val (_, list) = home()
        assertEquals(3, shownIds(list).size)
        val pill = items(list).indexOfFirst { it is TextPillItem }
        // The click target is the item_text_pill_card view inside the pill's row, not the row
        // itself.
        list.findViewHolderForAdapterPosition(pill)!!.itemView.findViewById<View>(R.id.item_text_pill_card)!!.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        repository.unlimitedHistoryEnabled = true
        // After unlimited history is turned on and a refresh, a new start lists all four cards.
        repository.forceRefresh("test")
        assertEquals(4, shownIds(home().second).size)
    }
}
