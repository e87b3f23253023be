/*
 * Stores one card and starts the app, then checks that the home list opens with the info card
 * followed by that one card. Tapping the card must navigate to the large-text screen with the
 * stored id as its cardId argument.
 */
package com.mivenia.gigatext

import android.view.View
import androidx.navigation.NavController
import app.cards.CardItem
import app.cards.CardsRepository
import app.infocard.InfoCardItem
import app.services.ServiceLocator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun homeScreenListsStoredCardsAndATapOpensTheCard() {
        val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository
        // insertCard returns the id that the navigation argument is later compared with.
        val id = runBlocking { repository.insertCard("Hello", null, null, null, null, 0L, null) }
        val activity = startApp(1)
        val list = homeList(activity)
        val items = homeItems(activity)
        assertTrue(items.first() is InfoCardItem)
        val card = items.filterIsInstance<CardItem>().single()
        assertEquals("Hello", card.card.text)

        tapFirstCard(activity)
        val navController = activity.navControllerLazy.value as NavController
        assertEquals(R.id.largeTextFragmentDest, navController.currentDestination!!.id)
        assertEquals(id, navController.currentBackStackEntry!!.arguments!!.getLong("cardId"))
    }
}
