/*
 * Starts the app as the launcher would and idles for a fixed time instead of waiting for a
 * condition. It then prints the navigation fragment on screen and, when the home list exists, each
 * adapter row's item class and texts. Finally the whole window is measured, laid out and drawn
 * into a 1080×1920 bitmap. Native graphics mode is what lets that drawing produce real pixels.
 */
package com.mivenia.gigatext

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`, not part of the test run): starts the
 * app through its launcher intent, prints the screen shown and what it lists, and saves the window
 * as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.mivenia.gigatext", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // About one second of idling, 20 rounds of 50 ms; work still running after that is not
        // waited for.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        println("Screen: " + host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
        val list = activity.findViewById<RecyclerView>(R.id.cards_list)
        if (list != null) {
            // Without a measure and layout the list creates no view holders. Rows below the 1920
            // px height still have none and print without texts.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            for (i in 0 until list.adapter!!.itemCount) {
                val holder = list.findViewHolderForAdapterPosition(i)
                println("  " + i + ": " + (list.adapter as com.xwray.groupie.GroupieAdapter).getItem(i).javaClass.simpleName +
                    (holder?.let { " \"" + texts(it.itemView).joinToString(" | ") + "\"" } ?: ""))
            }
        }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value 100 has no effect, and the path is relative to the
        // working directory.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }

    /**
     * Collects the non-blank texts of every TextView under the view, depth first in child order;
     * other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
