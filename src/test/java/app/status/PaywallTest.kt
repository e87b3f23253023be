/*
 * Checks how the local trial and the paywall gate premium features. Two tests call
 * PurchaseDialogs.show with a DoIfEligible whose last lambda records that the feature ran. With a
 * fresh trial, the custom colours product is on TRIAL and the feature runs once the trial sheet is
 * passed. Two days past the recorded trial start, the product is neither on trial nor entitled,
 * and only the paywall shows. The other tests open the paywall from the premium button and from
 * the premium info card, and check that a buy attempt ends in an error dialog. Product states are
 * read from the purchase manager's billingClient registry.
 */
package app.status

import android.content.Intent
import android.os.Looper
import com.mivenia.gigatext.proceedOnTrialSheet
import com.mivenia.gigatext.startApp
import com.mivenia.gigatext.homeList
import com.mivenia.gigatext.idleUntil
import com.mivenia.gigatext.views
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.infocard.Content
import app.infocard.InfoCardItem
import app.purchases.DoIfEligible
import app.purchases.PurchaseStrings
import com.mivenia.gigatext.GigaTextApplication
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import app.purchases.ProductId
import app.purchases.PurchaseManager
import app.purchases.PurchaseState
import app.services.ServiceLocator
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theLocalTrialUnlocksAGatedFeatureWhileNothingIsPaid() {
        PurchaseStrings.showing = false
        // The activity is started with a launcher intent, as if opened from the app icon.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.mivenia.gigatext", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        idle()
        val registry = (ServiceLocator.getInstance().get(PurchaseManager::class) as PurchaseManager).billingClient
        // Nothing is bought, yet the custom colours product reports TRIAL.
        assertTrue(registry.all { (it as app.purchases.Product).status != PurchaseState.PURCHASED })
        assertEquals(PurchaseState.TRIAL, registry.getProduct("com.mivenia.gigatext.colors.custom").status)

        var ran = false
        // DoIfEligible's last lambda runs the feature, and ran records whether it did.
        PurchaseDialogs.show(activity, listOf(ProductId("com.mivenia.gigatext.colors.custom")),
            DoIfEligible("com.mivenia.gigatext.colors.custom", { }, { }, { ran = true }))
        idle()
        proceedOnTrialSheet(activity)
        assertTrue(ran)
    }

    @Test
    fun afterTheTrialTheGateShowsThePaywallAndTheFeatureDoesNotRun() {
        PurchaseStrings.showing = false
        val app = RuntimeEnvironment.getApplication() as GigaTextApplication
        // Moves the trial start two days back and reruns onCreate, so the product states are
        // rebuilt as past the trial.
        Analytics.trialStartedAt.setValue(Analytics.INSTANCE, Analytics.PROPERTIES[0], System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        app.onCreate()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.mivenia.gigatext", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        idle()
        val registry = (ServiceLocator.getInstance().get(PurchaseManager::class) as PurchaseManager).billingClient
        val state = registry.getProduct("com.mivenia.gigatext.colors.custom").status
        assertTrue(state != PurchaseState.TRIAL && !state.isEntitled())

        var ran = false
        PurchaseDialogs.show(activity, listOf(ProductId("com.mivenia.gigatext.colors.custom")),
            DoIfEligible("com.mivenia.gigatext.colors.custom", { }, { }, { ran = true }))
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(ran)
    }

    @Test
    fun thePremiumButtonOpensThePaywallAndABuyAttemptEndsInThePurchaseErrorDialog() {
        PurchaseStrings.showing = false
        val activity = startApp()
        activity.findViewById<View>(R.id.cards_premium_button)!!.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val list = views(sheet.window!!.decorView).filterIsInstance<RecyclerView>().first()
        // The sheet's list is measured and laid out by hand at 1080 px wide and up to 4000 px
        // tall, which gives it product rows to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // The buy attempt cannot finish here and ends in a separate AlertDialog that shows the
        // uh_oh text.
        views(list).first { it.id == R.id.product_purchase_button_purchase }.performClick()
        idle()
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error !== sheet && error.isShowing)
        assertTrue(views(error.window!!.decorView).filterIsInstance<TextView>().any { it.text == activity.getString(R.string.uh_oh) })
    }

    @Test
    fun afterTheTrialThePremiumInfoCardOffersThePaywall() {
        PurchaseStrings.showing = false
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putLong("intro_card_dismissed", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)).commit()
        // Offered while neither product is owned or on trial: after the trial.
        Analytics.trialStartedAt.setValue(Analytics.INSTANCE, Analytics.PROPERTIES[0], System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        (RuntimeEnvironment.getApplication() as GigaTextApplication).onCreate()
        // The card is offered once the products' states are known: the next start has them.
        startApp()
        val registry = (ServiceLocator.getInstance().get(PurchaseManager::class) as PurchaseManager).billingClient
        // Waits until every product in the registry is NOT_PURCHASED, neither owned nor on trial,
        // before the app starts again.
        idleUntil { registry.all { (it as app.purchases.Product).status == PurchaseState.NOT_PURCHASED } }
        val activity = startApp()
        // The upgrade text is looked up again on each call, since the list may rebind its rows
        // while it loads.
        val upgrade = { views(homeList(activity)).filterIsInstance<TextView>().firstOrNull { it.text.toString() == activity.getString(R.string.upgrade_to_premium) } }
        idleUntil { upgrade() != null }
        upgrade()!!.performClick()
        idle()
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
            .any { it.text == activity.getString(R.string.premium_features) })

        // A card without a click action, bound to the recycled view of a card with one, runs none.
        var opened = false
        val view = LayoutInflater.from(activity).inflate(R.layout.view_info_card, homeList(activity), false)
        // The seventh argument of Content is the click action: a lambda for Intro and null for
        // Premium, and both are bound to the same view.
        InfoCardItem(Content("Intro", null, null, null, null, 1, { opened = true }, null, 0), null).run { bind(initializeViewBinding(view)) }
        InfoCardItem(Content("Premium", null, null, null, null, 1, null, null, 0), null).run { bind(initializeViewBinding(view)) }
        // A click after the second bind must not reach the lambda left over from the first.
        view.performClick()
        assertFalse(opened)
    }
}
