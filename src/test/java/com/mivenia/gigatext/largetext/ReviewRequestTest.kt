/*
 * Checks when leaving the large-text screen asks for a review. Each attempt sets the install time,
 * stores a card, opens it and goes back. A request shows as a new Review Request row in the
 * telemetry log and as an updated last-shown time in preferences. Counts are compared with the
 * count taken before the first attempt.
 */
package com.mivenia.gigatext.largetext

import android.os.Looper
import androidx.preference.PreferenceManager
import app.cards.CardsRepository
import app.services.ServiceLocator
import com.mivenia.gigatext.startApp
import com.mivenia.gigatext.tapFirstCard
import com.mivenia.gigatext.telemetryRows
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telemetry.TelemetryProvider

@RunWith(RobolectricTestRunner::class)
class ReviewRequestTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * The condition always holds, so the rows are read once with no waiting; the idling in
     * showACardAndLeave must cover the write.
     */
    private fun requests() = telemetryRows(TelemetryProvider.getInstance(), "SELECT message FROM Log WHERE message = 'Review Request'") { true }.size

    /** Installs the app [installedHoursAgo] hours ago, shows a card large and leaves that screen. */
    private fun showACardAndLeave(installedHoursAgo: Long) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - TimeUnit.HOURS.toMillis(installedHoursAgo)
        runBlocking { (ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository).insertCard("Hi", null, null, null, null, 0L, null) }
        val activity = startApp(1)
        tapFirstCard(activity)
        // Going back from the large-text screen is the moment the request is considered.
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun leavingACardAsksForAReviewOnlyAfterTheDelayAndTheInterval() {
        val before = requests()
        // One hour since install is too early: no row is added, and the last-shown time stays
        // unset.
        showACardAndLeave(installedHoursAgo = 1)
        assertEquals(before, requests())
        assertEquals(0L, prefs.getLong("review_request_last_shown", 0L))

        prefs.edit().putLong("review_request_last_shown", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit()
        // Four hours since install but a request one day ago still gives none, so the interval is
        // longer than a day.
        showACardAndLeave(installedHoursAgo = 4)
        assertEquals(before, requests())

        prefs.edit().putLong("review_request_last_shown", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6)).commit()
        // Six days since the last request passes the interval: one row is added, and the
        // last-shown time moves to now.
        showACardAndLeave(installedHoursAgo = 4)
        assertEquals(before + 1, requests())
        assertTrue(System.currentTimeMillis() - prefs.getLong("review_request_last_shown", 0L) < TimeUnit.MINUTES.toMillis(1))
    }
}
