package com.mivenia.gigatext

import android.content.Intent
import app.database.AppDatabase
import app.cash.sqldelight.db.QueryResult
import telemetry.Telemetry
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardItem
import app.cards.CardsRepository
import app.services.ServiceLocator
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (background work posts back to it), for at most about 5 s. */
fun idleUntil(done: () -> Boolean) {
    // 250 rounds of 20 ms, about 5 s. On timeout it returns without failing, so callers assert
    // afterwards.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        // Checked right after each idle, so a condition that already holds costs no sleep.
        if (done()) return
        Thread.sleep(20)
    }
}

/**
 * Starts the app through its launcher intent and waits until the home screen lists [cards] cards or more.
 * Each card a test stores starts a list refresh on GlobalScope and the last to finish is shown, so the
 * wait refreshes again until a refresh begun after the test's writes has arrived.
 */
fun startApp(cards: Int = 0): MainActivity {
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.mivenia.gigatext", MainActivity::class.java.name)
    val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    val repository = ServiceLocator.getInstance().get(CardsRepository::class) as CardsRepository
    // Refreshes only while too few cards are listed; each refresh begun after the test's writes
    // can bring the missing ones.
    idleUntil { (homeItems(activity).count { it is CardItem } >= cards).also { if (!it) repository.forceRefresh("test") } }
    return activity
}

/** The home screen's list, laid out tall enough for every row to have a view. */
fun homeList(activity: MainActivity): RecyclerView = activity.findViewById<RecyclerView>(R.id.cards_list)!!.also {
    // An exact height of 4000 px makes the list bind a view for every row; otherwise
    // findViewHolderForAdapterPosition returns null for rows off screen.
    it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    it.layout(0, 0, 1080, 4000)
}

/**
 * Empty when the list or its adapter is absent, e.g. while another screen is shown.
 */
fun homeItems(activity: MainActivity): List<Item> =
    (activity.findViewById<RecyclerView>(R.id.cards_list)?.adapter as GroupieAdapter?)?.let { a -> (0 until a.itemCount).map { a.getItem(it) } } ?: emptyList()

/** Taps the home screen's first card and waits for the large-text screen to show it. */
fun tapFirstCard(activity: MainActivity) {
    val list = homeList(activity)
    // The first card row, skipping rows of other kinds; the tap goes to card_container rather than
    // the whole row.
    list.findViewHolderForAdapterPosition(homeItems(activity).indexOfFirst { it is CardItem })!!
        .itemView.findViewById<View>(R.id.card_container)!!.performClick()
    // Empty until the large-text view exists, so the wait goes on until it shows text.
    idleUntil { (activity.findViewById<TextView>(R.id.large_text_text)?.text ?: "").isNotEmpty() }
}

/**
 * The view itself first, then each child's subtree depth-first, in child order.
 */
fun views(view: View): List<View> = listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Taps Proceed on the paywall sheet that a gated feature shows while the trial runs. */
fun proceedOnTrialSheet(activity: MainActivity) {
    val list = views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first()
    // AT_MOST lets the list take only the height its rows need, up to 4000 px.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, 4000)
    views(list).filterIsInstance<TextView>().first { it.text == activity.getString(R.string.proceed) }.performClick()
    repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}

/** Rows of [sql] in [telemetry]'s own database, once [ready] holds (for at most about 2 s). */
fun telemetryRows(telemetry: Telemetry, sql: String, ready: (List<List<String?>>) -> Boolean): List<List<String?>> {
    val driver = (telemetry.database.value as AppDatabase).cardQueries.sqlDriver()
    var rows: List<List<String?>> = emptyList()
    repeat(200) {
        rows = driver.executeQuery(null, sql, { cursor ->
            val out = ArrayList<List<String?>>()
            // Column count is the commas before " FROM" plus one, e.g. "SELECT a, b FROM t" gives
            // 2; every column is read as a string.
            while (cursor.next().value) out.add((0 until sql.substringBefore(" FROM").count { it == ',' } + 1).map { cursor.getString(it) })
            QueryResult.Value(out)
        }, 0, null).value
        // 200 tries 10 ms apart, about 2 s; the last rows are returned even if ready never held.
        if (ready(rows)) return rows
        Thread.sleep(10)
    }
    return rows
}
