package com.mivenia.gigatext

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardItem
import app.cards.CardsRepository
import app.infocard.InfoCardItem
import app.services.ServiceLocator
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun homeScreenListsStoredCardsAndATapOpensTheCard() {
        val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository
        val id = runBlocking { repository.insertCard("Hello", null, null, null, null, 0L, null) }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.mivenia.gigatext", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.cards_list)!!
        idleUntil { (list.adapter as GroupieAdapter).let { a -> (0 until a.itemCount).any { a.getItem(it) is CardItem } } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val adapter = list.adapter as GroupieAdapter
        val items = (0 until adapter.itemCount).map { adapter.getItem(it) }
        assertTrue(items.first() is InfoCardItem)
        val card = items.filterIsInstance<CardItem>().single()
        assertEquals("Hello", card.card.text)

        list.findViewHolderForAdapterPosition(items.indexOf(card))!!.itemView.findViewById<View>(R.id.card_container)!!.performClick()
        idle()
        val navController = activity.navControllerLazy.value as NavController
        assertEquals(R.id.largeTextFragmentDest, navController.currentDestination!!.id)
        assertEquals(id, navController.currentBackStackEntry!!.arguments!!.getLong("cardId"))
    }
}
