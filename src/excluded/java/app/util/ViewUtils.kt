/*
 * Companion helpers for list scroll metrics, request execution, typeface weight, system bar
 * fitting, a troubleshooting dialog, size levels and null checks. The three scroll methods return
 * 0 when either item count is zero or a child is null. Otherwise they work from the two children's
 * adapter positions and decorated edges, treating every item as the average size of the span
 * between them.
 */
package app.util

import android.app.Activity
import android.content.res.Configuration
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.Window
import app.dispatch.DialogButtonHandler
import app.dispatch.DialogClickHandler
import app.editor.MultiLambda
import app.size.Pixels
import app.size.Scale
import com.mivenia.gigatext.R
import database.AppDatabase
import fonts.FontVariation
import futures.Action
import futures.RequestContext
import futures.ResultHolder
import futures.ResultSink
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.OrientationHelper
import okhttp3.internal.platform.c_2
import okhttp3.internal.platform.k_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import recycler.LayoutManager
import recycler.ListState
import telemetry.TelemetryProvider

abstract class ViewUtils {
	companion object {
		/**
		 * With clampToSpace it returns the pixels from the start child's decorated start to the
		 * end child's decorated end, capped at totalSpace; otherwise it counts positions
		 * inclusively, so 3 and 7 give 5.
		 */
		fun countItemsBetween(
			state: ListState,
			helper: OrientationHelper,
			startChild: View?,
			endChild: View?,
			layoutManager: LayoutManager,
			clampToSpace: Boolean,
		): Int = if (layoutManager.itemCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) 0
        else if (!clampToSpace) abs(LayoutManager.getPosition(startChild) - LayoutManager.getPosition(endChild)) + 1
        else minOf ( helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild), helper.totalSpace)

		fun computeOffsetBetween(
			state: ListState,
			helper: OrientationHelper,
			startChild: View?,
			endChild: View?,
			layoutManager: LayoutManager,
			scrollToPosition: Boolean,
			reverseLayout: Boolean,
		): Int {
			if (layoutManager.itemCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) return 0
			val minPosition = minOf(LayoutManager.getPosition(startChild), LayoutManager.getPosition(endChild))
			val maxPosition = maxOf(LayoutManager.getPosition(startChild), LayoutManager.getPosition(endChild))
			// Reverse layout counts the items after the higher position, so 20 items with maximum
			// 14 give 5; otherwise it counts the items before the lower position.
			val directDistance = if (reverseLayout) {
                maxOf(0, state.itemCount - maxPosition - 1)
            } else maxOf(0, minPosition)
			if (!scrollToPosition) return directDistance
			// Positions 10 and 14 spanning 500 px give 100 px per item; 10 items give 1000, and a
			// start child at -30 with startAfterPadding 0 adds 30 for 1030.
			return Math.round((directDistance * (abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)).toFloat() / ( abs(LayoutManager.getPosition(startChild) - LayoutManager.getPosition(endChild)) + 1)))
					+ ( helper.getStartAfterPadding() - helper.getDecoratedStart(startChild))
					)
		}

		/**
		 * With useDecoratedSize, 500 px over 5 items with 20 items gives 2000, truncated;
		 * otherwise it returns the raw item count.
		 */
		fun computeExtentBetween(
			state: ListState,
			helper: OrientationHelper,
			startChild: View?,
			endChild: View?,
			layoutManager: LayoutManager,
			useDecoratedSize: Boolean,
		): Int = if (layoutManager.itemCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) 0
        else if (!useDecoratedSize) state.itemCount else (
                (helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)).toFloat() / ( abs(LayoutManager.getPosition(startChild) - LayoutManager.getPosition(endChild)) + 1) * state.itemCount
		).toInt()

		fun executeRequest(action: Action): ResultHolder {
			val context = RequestContext()
			val channel = ResultSink()
			context.sink = channel
			val holder = ResultHolder(context)
			context.holder = holder
			// The source stays the action's class unless execute returns a non-null replacement.
			context.source = action.javaClass
			try {
				val moved = action.execute(context)
				if (moved != null) context.source = moved
			} catch (outcome: Exception) {
				holder.delegate.fail(outcome)
			}
			return holder
		}

		/**
		 * Not clamped: lerp(10, 20, 0.25) is 12.5, and fraction 2 gives 30.
		 */
		fun lerp(a: Float, b: Float, fraction: Float): Float = a * (1.0f - fraction) + b * fraction

		fun createAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
				return null
			}
			val configWeight =
				FontVariation.getWeightAdjustment(configuration)

			// An adjustment of Int.MAX_VALUE or 0, or a null typeface, yields null; otherwise the
			// summed weight passes through k_2.j with 1 and 1000, keeping the italic flag.
			return if (configWeight != Int.MAX_VALUE && configWeight != 0 && typeface != null) {
				Typeface.create(typeface, k_2.j(configWeight + typeface.weight, 1, 1000), typeface.isItalic)
			} else null
		}

		fun setSystemBarsFit(window: Window, fit: Boolean) {
			// Before Android 15 the LAYOUT_STABLE flag is also cleared when fitting and set when
			// not.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
				@Suppress("DEPRECATION") val decor = window.decorView
				val current = decor.getSystemUiVisibility()
				decor.setSystemUiVisibility(
					if (fit) current and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv() else current or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				)

				@Suppress("DEPRECATION") window.setDecorFitsSystemWindows(fit)
			} else {
				window.setDecorFitsSystemWindows(fit)
			}
		}

		fun Activity.showTroubleshootingDialog(callback: MultiLambda) {
			MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.troubleshooting_mode)
                setMessage(R.string.troubleshooting_mode_warning)
                setPositiveButton(R.string.proceed, DialogClickHandler(5, callback, this@showTroubleshootingDialog)
                ); setNegativeButton(R.string.cancel, DialogButtonHandler(4, callback)); show()
            }
		}

		/**
		 * A Pixels size gives its px value; other sizes map by scale alone.
		 */
		fun resolveLevel(size: c_2, scale: Scale): Int {
			return when (size) {
				is Pixels -> size.px
				else -> when (scale) {
					Scale.SUPER_SUBTLE -> Int.MIN_VALUE
					Scale.SUBTLE -> Int.MAX_VALUE
				}
			}
		}

		fun checkElementsNotNull(array: Array<Any?>, length: Int) {
			// A length of 0 checks nothing, and a length beyond the array size throws
			// ArrayIndexOutOfBoundsException.
			for (i in 0 until length) {
				if (array[i] == null) throw NullPointerException("at index $i")
			}
		}
	}
}
