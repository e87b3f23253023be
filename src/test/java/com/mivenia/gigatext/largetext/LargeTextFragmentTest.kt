/*
 * Stores a card with its own text and background colours and sets the orientation and brightness
 * preferences. It then opens the card and checks that the large-text screen applies all of them.
 * It also checks that tapping the frame toggles the button bar and that the size slider at its
 * minimum shrinks the text. Leaving the screen must restore orientation and brightness.
 */
package com.mivenia.gigatext.largetext

import com.mivenia.gigatext.tapFirstCard
import com.mivenia.gigatext.startApp
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.cards.CardsRepository
import app.services.ServiceLocator
import com.google.android.material.slider.Slider
import com.mivenia.gigatext.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LargeTextFragmentTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun showsTheCardLargeAppliesTheSettingsAndRestoresThemOnLeaving() {
        val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository
        val id = runBlocking { repository.insertCard("Hi", null, null, null, null, 4L, null) }
        runBlocking {
            repository.updateTextColor(id, 0xFF112233.toInt())
            repository.updateBackgroundColor(id, 0xFF445566.toInt())
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("pref_orientation", "portrait").putString("pref_brightness", "maximum").commit()
        val activity = startApp(1)
        tapFirstCard(activity)

        val text = activity.findViewById<TextView>(R.id.large_text_text)!!
        assertEquals("Hi", text.text.toString())
        assertEquals(0xFF112233.toInt(), text.currentTextColor)
        // The sixth insertCard argument, 4, is what shows as the text's shadow radius.
        assertEquals(4f, text.shadowRadius)
        assertEquals(0xFF445566.toInt(), (activity.findViewById<View>(R.id.large_text_frame)!!.background as ColorDrawable).color)
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, and 1f is full brightness.
        assertEquals(1, activity.requestedOrientation)
        assertEquals(1f, activity.window.attributes.screenBrightness)

        val buttons = activity.findViewById<View>(R.id.large_text_buttons)!!
        val shown = buttons.visibility
        activity.findViewById<View>(R.id.large_text_frame)!!.performClick()
        idle()
        // Only a change is checked, so the test holds whichever way the bar starts.
        assertTrue(shown != buttons.visibility)

        val before = text.textSize
        val slider = activity.findViewById<Slider>(R.id.large_text_size_slider)!!
        slider.value = slider.valueFrom
        idle()
        assertTrue(text.textSize < before)

        activity.findViewById<View>(R.id.large_text_back_button)!!.performClick()
        idle()
        // On leaving, orientation goes to SCREEN_ORIENTATION_USER (2) and brightness to
        // BRIGHTNESS_OVERRIDE_NONE (-1f), so the window no longer overrides either.
        assertEquals(2, activity.requestedOrientation)
        assertEquals(-1f, activity.window.attributes.screenBrightness)
    }
}
