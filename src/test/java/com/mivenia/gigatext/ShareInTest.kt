/*
 * Starts MainActivity directly with incoming intents. A shared plain text must appear on the
 * large-text screen and be stored as a card. A view intent for a link must run that link's route,
 * which starts a mail intent.
 */
package com.mivenia.gigatext

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import app.cards.CardsRepository
import app.cards.db.CardEntity
import app.services.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareInTest {
    @Test
    fun sharedTextBecomesACardShownLarge() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared words")
            .setClassName("com.mivenia.gigatext", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, send).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.large_text_text)?.text?.isNotEmpty() == true }
        assertEquals("Shared words", activity.findViewById<TextView>(R.id.large_text_text)!!.text.toString())
        val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository
        // Forcing a refresh reloads cardsLiveData after the shared card was stored, and single()
        // then also checks that exactly one card exists.
        repository.forceRefresh("test")
        idleUntil { repository.cardsLiveData.value?.cards?.isNotEmpty() == true }
        assertEquals("Shared words", (repository.cardsLiveData.value!!.cards.single() as CardEntity).text)
    }

    @Test
    fun anAppLinkRunsTheHandlerOfItsRoute() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/send-feedback"))
            .setClassName("com.mivenia.gigatext", MainActivity::class.java.name)
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        // Robolectric records the activities started from the application. buildActivity does not
        // go through startActivity, so the first recorded intent is the one the route started.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("mailto", mail.data!!.scheme)
    }
}
