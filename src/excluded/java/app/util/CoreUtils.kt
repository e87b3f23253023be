/*
 * Companion helpers for serializer format checks, lifecycle waiting, summing sizes, saturating
 * rounding and index validation, next to four abstract hooks that take a Holder. The index
 * checkers only decide whether to throw, and private formatters build each message. awaitStarted
 * removes its one-shot observer in a finally block once the wait ends or is cancelled.
 */
package app.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.internal.a_2
import kotlinx.serialization.json.internal.b_2
import measure.Measurable
import payload.Payload
import serial.Decoder

abstract class CoreUtils {
	abstract fun transform(result: InsetsResult, local: List<*>): InsetsResult

	abstract fun apply(holder: Holder, request: Payload): Payload

	abstract fun onBind(holder: Holder)

	abstract fun onUnbind(holder: Holder)

	companion object {
		fun b_2.requireJsonEncoder() {
			this as? b_2 ?: error(
				"This serializer can be used only with Json format." +
						"Expected Encoder to be JsonEncoder, got ${this::class}"
			)
		}

		// Returns the receiver cast to a_2; any other type fails with IllegalStateException naming
		// its class.
		fun Decoder.requireJsonDecoder(): a_2 {
			return (this as? a_2)
				?: error(
					"This serializer can be used only with Json format." +
							"Expected Decoder to be JsonDecoder, got ${this::class}"
				)
		}

		suspend fun Lifecycle.awaitStarted() {
			// A lifecycle that is already STARTED or RESUMED returns at once without adding an
			// observer.
			if (currentState >= Lifecycle.State.STARTED) return
			var observer: LifecycleObserver? = null
			// The observer is removed whether the wait completes or fails.
			try {
				suspendCancellableCoroutine<Unit> { cont ->
					val started = object : DefaultLifecycleObserver {
						override fun onStart(owner: LifecycleOwner) {
							cont.resume(Unit)
						}
					}
					observer = started
					addObserver(started)
				}
			} finally {
				observer?.let { removeObserver(it) }
			}
		}

		// An empty list gives 0, and a total past Int.MAX_VALUE wraps.
		fun ArrayList<Measurable>.sumSizes(): Int {
			var total = 0
			for (item in this) {
				total += item.size
			}
			return total
		}

		fun Double.roundToInt(): Int {
			require(!isNaN()) { "Cannot round NaN value." }
			// Out-of-range values saturate, so 1e10 gives Int.MAX_VALUE; Math.round rounds halves
			// up, so -2.5 gives -2.
			return when {
				this > Int.MAX_VALUE -> Int.MAX_VALUE
				this < Int.MIN_VALUE -> Int.MIN_VALUE
				else -> Math.round(this).toInt()
			}
		}

		// Accepts 0 <= index < size; index 5 with size 5 reports "index (5) must be less than size
		// (5)".
		fun checkElementIndex(index: Int, size: Int) {
			if (index < 0 || index >= size) {
				throw IndexOutOfBoundsException(
					if (index < 0) {
						mustBeNotNegative("index", index)
					} else {
						if (size < 0) throw IllegalArgumentException("negative size: $size")
						mustBeLess("index", index, size)
					}
				)
			}
		}

		fun checkRangeBounds(start: Int, end: Int, size: Int) {
			// Start is blamed first, then end, then the order: start 4, end 2, size 10 reports
			// "end index (2) must not be less than start index (4)".
			if (start < 0 || end < start || end > size) {
				throw IndexOutOfBoundsException(
					if (start < 0 || start > size) badPositionIndex(start, size, "start index")
					else if (end < 0 || end > size) badPositionIndex(end, size, "end index")
					else mustBeGreaterOrEqual("end index", end, start)
				)
			}
		}

		private fun mustBeLess(desc: String, index: Int, size: Int): String {
			return String.format("%s (%s) must be less than size (%s)", desc, index, size)
		}

		private fun mustBeNotNegative(desc: String, value: Int): String {
			return String.format("%s (%s) must not be negative", desc, value)
		}

		// Returns the message rather than throwing it; a negative index is reported before a
		// negative size, which throws.
		fun badPositionIndex(index: Int, size: Int, desc: String): String {
			return when {
				index < 0 -> mustBeNotNegative(desc, index)
				size < 0 -> throw IllegalArgumentException("negative size: $size")
				else -> String.format(
					"%s (%s) must not be greater than size (%s)",
					desc,
					index,
					size
				)
			}
		}

		private fun mustBeGreaterOrEqual(desc: String, a: Int, b: Int): String {
			return String.format(
				"%s (%s) must not be less than %s index (%s)",
				desc,
				a,
				"start",
				b
			)
		}
	}
}
