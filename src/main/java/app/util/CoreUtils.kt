/*
 * Helpers for capturing recent logcat output as text and for rounding floats.
 */
package app.util

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader

abstract class CoreUtils {
	companion object {
		@JvmStatic
		fun readLogcat(): String? {
			// A failed start is logged and leaves a null process, so the method returns null.
			val process = try {
				ProcessBuilder()
					.command("logcat -t 500 -v time *:V".split(" "))
					.redirectErrorStream(true)
					.start()
			} catch (e: Throwable) {
				Log.e("LogCat", "Failed: " + e.stackTraceToString())
				null
			}
			try {
				val reader = process?.inputStream?.let { BufferedReader(InputStreamReader(it, Charsets.UTF_8), 8192) }
				return reader.use {
					it?.let { opened -> opened.readText() }
				}
			} finally {
				process?.destroy()
			}
		}

		@JvmStatic
		fun Float.roundToInt(): Int {
			require(!isNaN()) { "Cannot round NaN value." }
			// Math.round on a Float already saturates at the Int bounds.
			return Math.round(this)
		}
	}
}
